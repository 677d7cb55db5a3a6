/*
 * Rebuilds a ByteArrayHolder from a parcel by reading tagged fields until the end position
 * returned by the header check. Field 1 becomes the int value, field 2 the byte array, and any
 * other field is skipped.
 */
package app.browser;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayHolderCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = GmsUtils.validateHeader(parcel);
		int value = 0;
		byte[] bytes = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The low 16 bits of each header are the field id, and the whole header goes to the
			// reader or skipper. Fields that are absent leave the defaults 0 and null.
			int fieldId = header & 65535;
			if (fieldId != 1) {
				if (fieldId != 2) {
					GmsUtils.skipField(parcel, header);
				} else {
					bytes = GmsUtils.readByteArray(parcel, header);
				}
			} else {
				value = GmsUtils.readIntField(parcel, header);
			}
		}
		GmsUtils.ensureAtEnd(parcel, end);
		return new ByteArrayHolder(value, bytes);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ByteArrayHolder[size];
	}
}
