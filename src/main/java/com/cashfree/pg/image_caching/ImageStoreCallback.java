/*
 * Serves three unrelated roles through one set of untyped fields, and the constructor used decides
 * what each field holds. With the image-caching constructor it is a network listener. A downloaded
 * image is stored in the database under the URL at index, and each of the five result callbacks
 * then passes control back to ImageRequestHandler.onImageHandled. With the (zzajj, int)
 * constructor, zza parses a list of 5-byte-headed entries from a buffer, creates readers for keys
 * not seen before and registers them on the parent. The (List, HashSet, int) constructor only
 * builds an offset table and a chunk header from colour resources.
 */
package com.cashfree.pg.image_caching;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.ResponseListener;
import com.google.android.gms.internal.ads.zzaal;
import com.google.android.gms.internal.ads.zzabs;
import com.google.android.gms.internal.ads.zzabt;
import com.google.android.gms.internal.ads.zzabu;
import com.google.android.gms.internal.ads.zzaja;
import com.google.android.gms.internal.ads.zzajj;
import com.google.android.gms.internal.ads.zzajk;
import com.google.android.gms.internal.ads.zzajl;
import com.google.android.gms.internal.ads.zzajn;
import com.google.android.gms.internal.ads.zzajo;
import com.google.android.gms.internal.ads.zzex;
import com.google.android.gms.internal.ads.zzey;
import com.google.android.gms.internal.ads.zzff;
import com.google.android.gms.internal.ads.zzfoc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Callback shared by several callers; what each field holds depends on the constructor used.
 */
public final class ImageStoreCallback implements ResponseListener, zzaja {
  /**
   * Holds the ImageStoreResponse, a byte array, a SparseIntArray of key to key, or an int[] of
   * offsets, depending on the constructor; each method casts it to the type its own constructor
   * stored.
   */
  public final Object storeResponse;
  public final Object list;
  public final Object handler;

  /**
   * The position in the URL list for image callbacks, the key removed from e after parsing, or the
   * entry count.
   */
  public final int index;
  /**
   * The ImageCachingDatabase, the zzabu owner, a 5-byte zzex scratch reader for bit-level header
   * fields, or a ResChunkHeader.
   */
  public final Object imageDatabase;

  public ImageStoreCallback(ImageRequestHandler handler,ImageCachingDatabase imageDatabase,
                            List<String> imageUrlList,int index,ImageStoreResponse imageStoreResponse){
    this.handler=handler;
    this.imageDatabase=imageDatabase;
    this.list=imageUrlList;
    this.index= index;
    this.storeResponse=imageStoreResponse;
  }

  @Override
  public void onResponse(byte[] bytes) {
    // The URL is looked up when the callback runs, so the list must still hold this index when the
    // download finishes.
    final String url = ((List<String>)list).get(index);
    // Stored in whole seconds rather than milliseconds; for example 12345 ms becomes 12.
    long timestamp = (System.currentTimeMillis()/1000);
    ((ImageCachingDatabase)imageDatabase).addImage(url, bytes, timestamp);
    // Control returns to the handler only after addImage has been called.
    ImageRequestHandler.onImageHandled(((ImageRequestHandler)handler), index, ((List<String>)list), ((ImageStoreResponse)storeResponse));
  }

  @Override
  public void onError(byte[] bytes) {
    // A failed download stores nothing but reports the same index back, exactly as a success does.
    ImageRequestHandler.onImageHandled(((ImageRequestHandler)handler), index, ((List<String>)list), ((ImageStoreResponse)storeResponse));

  }

  @Override
  public void onNetworkNotConnected() {
    ImageRequestHandler.onImageHandled(((ImageRequestHandler)handler), index, ((List<String>)list), ((ImageStoreResponse)storeResponse));


  }

  @Override
  public void onErrorAfterRetry() {
    ImageRequestHandler.onImageHandled(((ImageRequestHandler)handler), index, ((List<String>)list), ((ImageStoreResponse)storeResponse));

  }

  @Override
  public void onRequestCancelled() {
    ImageRequestHandler.onImageHandled(((ImageRequestHandler)handler), index, ((List<String>)list), ((ImageStoreResponse)storeResponse));

  }

  /**
   * Only stores its arguments in the shared fields.
   */
  public ImageStoreCallback(zzabu owner, zzabs descriptor, byte[] bytes, zzabt[] entries,int index) {
    this.imageDatabase =owner ;
    this.list =descriptor;
    this.storeResponse = bytes;
    this.handler=entries;
    this.index= index;

  }


  @Override
  public void zza(zzey buffer) {
    // Each zzk call consumes one byte, so this tests the first byte, which must be 2.
    if (buffer.zzk() != 2) {
      return;
    }
    zzajj program = ((zzajj)handler);
    final List<zzff> adjusters=program.a;
    zzff timestampAdjuster = adjusters.get(0);
    // This reads the following byte, not the same one again; its top bit must be set or parsing
    // stops.
    if ((buffer.zzk() & 128) == 0) {
      return;
    }

    // Skips one byte, keeps the next value as headerValue for the readers created below, then
    // skips three more bytes.
    buffer.zzG(1);
    int headerValue = buffer.zzo();
    buffer.zzG(3);
    // Two bytes are copied into the scratch reader, 3 bits are dropped and 13 kept, so n lies
    // between 0 and 8191.
    buffer.zzA(((zzex)imageDatabase), 2);
    ((zzex)imageDatabase).zzl(3);
    program.n = ((zzex)imageDatabase).zzd(13);
    buffer.zzA(((zzex)imageDatabase), 2);
    ((zzex)imageDatabase).zzl(4);
    // A 12-bit count of bytes to skip before the entry list, at most 4095.
    int skipLength = ((zzex)imageDatabase).zzd(12);
    buffer.zzG(skipLength);
    ((SparseArray<zzajo>)list).clear();
    ((SparseIntArray)storeResponse).clear();
    // Each entry uses a 5-byte header plus infoLength bytes, and that total is subtracted at the
    // end of every pass until nothing is left.
    int remainingEntriesLength = buffer.zza();
    while (remainingEntriesLength > 0) {
      // Entry header layout: an 8-bit type, 3 dropped bits, a 13-bit key, 4 dropped bits and a
      // 12-bit info length.
      buffer.zzA(((zzex)imageDatabase), 5);
      int data = ((zzex)imageDatabase).zzd(8);
      ((zzex)imageDatabase).zzl(3);
      int entryKey = ((zzex)imageDatabase).zzd(13);
      ((zzex)imageDatabase).zzl(4);
      int infoLength = ((zzex)imageDatabase).zzd(12);
      int infoStart = buffer.zzc();
      int infoEnd = infoStart + infoLength;
      String label = null;
      ArrayList entries = null;
      int kind = -1;
      // Walks the tag-length records inside the info area; a record whose end would pass infoEnd
      // stops the walk instead of being read.
      while (true) {
        if (buffer.zzc() >= infoEnd) {
          break;
        }
        int tag = buffer.zzk();
        int tagLength = buffer.zzk();
        int tagEnd = buffer.zzc() + tagLength;
        if (tagEnd > infoEnd) {
          break;
        }
        // For tag 5 a 4-byte value is compared with four constants, each mapped to a kind; an
        // unmatched value leaves kind unchanged.
        if (tag == 5) {
          long formatId = buffer.zzs();
          if (formatId != 1094921523) {
            if (formatId != 1161904947) {
              if (formatId != 1094921524) {
                if (formatId == 1212503619) {
                  kind = 36;
                }
              } else {
                kind = 172;
              }
            } else {
              kind = 135;
            }
          } else {
            kind = 129;
          }
        } else if (tag != 106) {
          if (tag != 122) {
            if (tag != 127) {
              if (tag != 123) {
                if (tag != 10) {
                  if (tag != 89) {
                    if (tag == 111) {
                      kind = 257;
                    }
                  } else {
                    entries = new ArrayList();
                    while (buffer.zzc() < tagEnd) {
                      String entryText = buffer.zzx(3, zzfoc.zzc).trim();
                      int entryType = buffer.zzk();
                      byte[] bytes = new byte[4];
                      buffer.zzB(bytes, 0, 4);
                      entries.add(new zzajk(entryText, entryType, bytes));
                    }
                    kind = 89;
                  }
                } else {
                  label = buffer.zzx(3, zzfoc.zzc).trim();
                }
              } else {
                kind = 138;
              }
            } else if (buffer.zzk() == 21) {
              kind = 172;
            }
          } else {
            kind = 135;
          }
        } else {
          kind = 129;
        }
        // Skips whatever the tag body did not consume, so every record ends exactly at tagEnd.
        buffer.zzG(tagEnd - buffer.zzc());
      }
      // Moves to infoEnd even when the walk stopped early on an oversized record.
      buffer.zzF(infoEnd);
      zzajl streamInfo = new zzajl(kind, label, entries, Arrays.copyOfRange(buffer.zzH(), infoStart, infoEnd));
      // For header types 5 and 6, the kind found in the tags replaces the type; if no tag set a
      // kind, the type becomes -1.
      if (data == 6 || data == 5) {
        data = streamInfo.zza;
      }
      // For example, infoLength 6 removes 11 bytes.
      remainingEntriesLength -= infoLength + 5;
      // A key already set true in f is skipped, and the loop below sets it, so a later buffer does
      // not create a second reader for the same key.
      if (!program.f.get(entryKey)) {
        zzajo reader = program.d.zza(data, streamInfo);
        ((SparseIntArray)storeResponse).put(entryKey, entryKey);
        ((SparseArray<zzajo>)list).put(entryKey, reader);
      }
    }
    // Registration runs only after the whole list has been parsed. A key is marked in f and g even
    // when d.zza returned null, but only non-null readers are initialised and put in e.
    int size = ((SparseIntArray)storeResponse).size();
    for (int n = 0; n < size; n++) {
      int keyAt = ((SparseIntArray)storeResponse).keyAt(n);
      int valueAt = ((SparseIntArray)storeResponse).valueAt(n);
      program.f.put(keyAt, true);
      program.g.put(valueAt, true);
      zzajo reader = ((SparseArray<zzajo>)list).valueAt(n);
      if (reader != null) {
        // Each reader gets the first adjuster, the shared j, and an id built from headerValue, the
        // entry key and 8192.
        reader.zzb(timestampAdjuster, program.j, new zzajn(headerValue, keyAt, 8192));
        program.e.put(valueAt, reader);
      }
    }
    // The entry stored under this callback's own index is dropped from e once parsing is done.
    program.e.remove(index);
    program.j.zzC();
    program.k = true;
  }
  @Override
  public void zzb(zzff adjuster, zzaal output, zzajn id) {
  }
  public ImageStoreCallback(zzajj parent, int index) {
    this.handler = parent;
    // Five bytes cover the longest field copied by zza, the 5-byte entry header.
    this.imageDatabase = new zzex(new byte[5], 5);
    this.list = new SparseArray<>();
    this.storeResponse = new SparseIntArray();
    this.index = index;
  }
  /**
   * entryIds must hold Short values, because the lookup boxes a short and never matches an Integer.
   */
  public ImageStoreCallback(List resources, HashSet entryIds, int entryCount) {
    // A 64-byte array whose first byte is set to 64; nothing else in it is written here.
    this.list = new byte[64];
    this.index = entryCount;
    ((byte[])this.list)[0] = (byte) 64;
    // One c per resource, built from its position and its e value.
    this.handler = new com.google.android.gms.internal.ads.c[resources.size()];
    for (int n = 0; n < resources.size(); n++) {
      com.google.android.material.color.ColorResource resource = (com.google.android.material.color.ColorResource) resources.get(n);
      ((com.google.android.gms.internal.ads.c[]) this.handler)[n] = new com.google.android.gms.internal.ads.c(n, resource.e, 2);
    }
    this.storeResponse = new int[entryCount];
    int offset = 0;
    for (short entryId = 0; entryId < entryCount; entryId = (short) (entryId + 1)) {
      // Ids in entryIds get offsets 16 apart and all others get -1. For example, with entryCount = 4
      // and entryIds {1, 3} the offsets are [-1, 0, -1, 16].
      if (entryIds.contains(entryId)) {
        ((int[]) this.storeResponse)[entryId] = offset;
        offset += 16;
      } else {
        ((int[]) this.storeResponse)[entryId] = -1;
      }
    }
    // Four bytes per entry id.
    int offsetsSize = ((int[]) this.storeResponse).length * 4;
    // For example, with entryCount = 4 and two resources the size is 4*4 + 84 + 2*16 = 132.
    int chunkSize = offsetsSize + 84 + (((com.google.android.gms.internal.ads.c[]) this.handler).length * 16);
    this.imageDatabase = new com.google.android.material.color.ResChunkHeader((short) 513, (short) 84, chunkSize);
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onFinish() {
  }
}
