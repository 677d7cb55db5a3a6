package app.browser;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayHolderCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = GmsUtils.validateHeader(parcel);
		int i = 0;
		byte[] bArr = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			int i2 = header & 65535;
			if (i2 != 1) {
				if (i2 != 2) {
					GmsUtils.skipField(parcel, header);
				} else {
					bArr = GmsUtils.readByteArray(parcel, header);
				}
			} else {
				i = GmsUtils.readIntField(parcel, header);
			}
		}
		GmsUtils.ensureAtEnd(parcel, end);
		return new ByteArrayHolder(i, bArr);
	}

	@Override
	public final Object[] newArray(int i) {
		return new ByteArrayHolder[i];
	}
}
