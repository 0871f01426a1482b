/*
 * Stand-in for the exocr bank-card scanner screen (no jar served). There is no camera here: it
 * answers as the scanner does when it recognises no card (RESULT_CANCELED), unless the start or a
 * test has handed it a card number with setNextResult, which it returns once as an EXBankCardInfo
 * in the "exocr.bankcard.scanResult" extra.
 */
package exocr.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CardRecoActivity extends Activity {

    private static String nextResult;

    public static void setNextResult(String cardNumber) {
        nextResult = cardNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cardNumber = nextResult;
        nextResult = null;
        if (cardNumber == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("exocr.bankcard.scanResult", new EXBankCardInfo(cardNumber));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
