/*
 * Checks QrOrderComparator, whose constructor argument picks what it compares. Mode 0 orders
 * Result objects by their structured-append sequence, mode 1 orders finder patterns by module size
 * from largest, and mode 2 from smallest.
 */
package com.google.zxing.multi.qrcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.qrcode.detector.FinderPattern;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComparatorsTest {

    /**
     * Builds a QR result that differs from the others only in its text and its sequence metadata;
     * raw bytes and points are null.
     */
    private static Result part(int sequence) {
        Result result = new Result("part" + sequence, null, null, BarcodeFormat.QR_CODE);
        result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, sequence);
        return result;
    }

    /**
     * The three-float constructor (x, y, module size) is not public, so reflection opens it; the
     * position is zero because only module size is compared.
     */
    private static FinderPattern pattern(float moduleSize) throws Exception {
        java.lang.reflect.Constructor<FinderPattern> make = FinderPattern.class.getDeclaredConstructor(float.class, float.class, float.class);
        make.setAccessible(true);
        return make.newInstance(0f, 0f, moduleSize);
    }

    @Test
    public void resultsSortBySequenceAndPatternsByModuleSize() throws Exception {
        List<Result> parts = new ArrayList<>(Arrays.asList(part(2), part(0), part(1)));
        // Sorting parts 2, 0, 1 gives 0, 1, 2, and the test checks both ends.
        parts.sort(new QrOrderComparator(0));
        assertEquals("part0", parts.get(0).getText());
        assertEquals("part2", parts.get(2).getText());

        FinderPattern small = pattern(1.5f);
        FinderPattern big = pattern(4f);
        List<FinderPattern> patterns = new ArrayList<>(Arrays.asList(small, big));
        patterns.sort(new QrOrderComparator(1));
        assertEquals(big, patterns.get(0));
        patterns.sort(new QrOrderComparator(2));
        assertEquals(small, patterns.get(0));
    }
}
