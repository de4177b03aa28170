/*
 * Supplies one comparator with three orderings picked by the constructor argument: results by
 * structured-append sequence number, or QR finder patterns by estimated module size, largest first
 * or smallest first.
 */
package com.google.zxing.multi.qrcode;

import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.qrcode.detector.FinderPattern;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

/**
 * Orders results by structured-append sequence (kind 0), finder patterns by
 * descending module size (kind 1) or by ascending module size (any other kind).
 */
public final class QrOrderComparator implements Comparator, Serializable {

    /**
     * Read on every compare call; any value other than 0 or 1 falls through to the ascending
     * ordering.
     */
    public final int a;

    public QrOrderComparator(int kind) {
        this.a = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (a) {
            case 0:
                Result r1 = (Result) o1;
                Result r2 = (Result) o2;
                Map<ResultMetadataType, Object> metadata = r1.getResultMetadata();
                // Both results must carry the sequence entry as an Integer; unboxing a missing
                // entry throws NullPointerException.
                return Integer.compare((Integer) metadata.get(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE),
                        (Integer) r2.getResultMetadata().get(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE));

            case 1:
                FinderPattern fr1 = (FinderPattern) o1;
                FinderPattern fr2 = (FinderPattern) o2;

                // Subtracting fr1 from fr2 puts larger patterns first: fr1 at 2.0 and fr2 at 3.0
                // gives 1.0, returns 1, and fr1 sorts after fr2.
                double val = fr2.getEstimatedModuleSize() - fr1.getEstimatedModuleSize();
                if (val < 0d) {
                    return -1;
                } else if (val > 0d) {
                    return 1;
                }
                return 0;

            default:
                FinderPattern fr3 = (FinderPattern) o1;
                FinderPattern fr4 = (FinderPattern) o2;
                return Float.compare(fr3.getEstimatedModuleSize(), fr4.getEstimatedModuleSize());
        }
    }
}
