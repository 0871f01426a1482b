/*
 * Stand-in for the exocr bank-card OCR SDK's EXBankCardInfo (no jar served): the recognised card
 * number, as text and as the character buffer with its length, carried as a Parcelable extra.
 */
package exocr.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

public class EXBankCardInfo implements Parcelable {

    public int nNumCount;
    public char[] numbers = new char[0];
    public String strNumbers = "";

    public EXBankCardInfo() {
    }

    public EXBankCardInfo(String cardNumber) {
        strNumbers = cardNumber;
        numbers = cardNumber.toCharArray();
        nNumCount = numbers.length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nNumCount);
        dest.writeCharArray(numbers);
        dest.writeString(strNumbers);
    }

    public static final Creator<EXBankCardInfo> CREATOR = new Creator<EXBankCardInfo>() {
        @Override
        public EXBankCardInfo createFromParcel(Parcel source) {
            EXBankCardInfo info = new EXBankCardInfo();
            info.nNumCount = source.readInt();
            info.numbers = source.createCharArray();
            info.strNumbers = source.readString();
            return info;
        }

        @Override
        public EXBankCardInfo[] newArray(int size) {
            return new EXBankCardInfo[size];
        }
    };
}
