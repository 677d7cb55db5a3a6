/*
 * Checks that ByteArrayHolderCreator reads a safe-parcelable object: int field 1 and byte-array
 * field 2, written out of order with an unknown string field 7 between them. It also checks that
 * the reader stops at the object's recorded end and that newArray gives an array of the requested
 * length.
 */
package app.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ByteArrayHolderCreatorTest {

    @Test
    public void readsBothFieldsAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        // Reserves the object header and returns its position; finishObjectHeader later writes the
        // object's size there, which tells the reader where the object ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, new byte[] {4, 5, 6}, false);
        SafeParcelWriter.writeString(parcel, 7, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 1, 42);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // A value after the object, used to check where reading stops.
        parcel.writeInt(99);
        // Rewinds the parcel so the creator reads it from the start.
        parcel.setDataPosition(0);

        ByteArrayHolder holder = (ByteArrayHolder) new ByteArrayHolderCreator().createFromParcel(parcel);
        assertEquals(42, holder.value);
        assertArrayEquals(new byte[] {4, 5, 6}, holder.bytes);
        // The reader stops at the object's end, leaving what follows it.
        assertEquals(99, parcel.readInt());
        parcel.recycle();

        assertEquals(3, new ByteArrayHolderCreator().newArray(3).length);
    }
}
