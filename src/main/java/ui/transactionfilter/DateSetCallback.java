/*
 * Handles a date picked in a DatePickerDialog for one of two view models and stores the result in
 * that model's Compose state. The selector chooses which model receives it. For the transaction
 * filter, the picked date becomes the from-date text. For registration, the age is worked out
 * against today first. An age of 18 or more stores the date as day/month/year; a younger age sends
 * an error dialog through the view model's event handler. Any exception, including a checked parse
 * error, leaves onDateSet unwrapped through rethrow.
 */
package ui.transactionfilter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import com.a2a.bea_wallet.R;
import com.a2a.wallet.domain.TransactionsQuery;
import com.a2a.wallet.features.home.ui.transactionHistory.filter.TransactionFilterViewModel;
import com.a2a.wallet.features.register.ui.second.SecondRegisterViewModel;

import core.DialogAction;
import core.DialogContent;
import core.DialogQueue;
import core.ProgressBarState;
import core.TextFieldState;
import core.UiComponent;
import core.UiText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.registration.RegistrationEvent;
import ui.registration.RegistrationState;

public final class DateSetCallback implements DatePickerDialog.OnDateSetListener {
    // 0: from-date of the transaction filter, otherwise the date of birth at registration
    public final int selector;
    /**
     * Cast to the type the selector names when a date is set, so a selector that doesn't match
     * this object fails there with a ClassCastException.
     */
    public final Object owner;

    public DateSetCallback(ViewModel viewModel, int selector) {
        this.selector = selector;
        this.owner = viewModel;
    }

    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        try {
            switch (selector) {
                case 0:
                TransactionFilterViewModel trxFilterVm = (TransactionFilterViewModel) owner;
                Intrinsics.checkNotNullParameter(trxFilterVm, "this$0");
                MutableState<TransactionFilterState> mutableState = trxFilterVm.state;
                    // The picker's month is zero-based, hence the +1. Parts are not zero-padded,
                    // so month 2 and day 5 end as "-3-5".
                    String dateToServer = year + "-" + (month + 1) + '-' + day;
                // Mask 507 is 511 with only bit 4 clear, so copy$default keeps every filter field
                // except fromDate, which becomes the old fromDate with the new text. The false and
                // null arguments are ignored.
                mutableState.setValue(TransactionFilterState.copy$default(mutableState.getValue(), false, false, TextFieldState.copy$default(trxFilterVm.state.getValue().fromDate, 0, 0, dateToServer, false, false, 0, 0.0d, 115), (TextFieldState) null, (String) null, (TextFieldState) null, (TransactionsQuery) null, (ProgressBarState) null, (DialogQueue) null, 507));
                return;
                default:
                SecondRegisterViewModel secondRegisterViewModel = (SecondRegisterViewModel) owner;
                Intrinsics.checkNotNullParameter(secondRegisterViewModel, "this$0");
                Calendar dob = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(dob, "getInstance()");
                Calendar today = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(today, "getInstance()");
                dob.set(year, month, day);
                // The year difference drops by one until today's month and day reach the birthday.
                int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
                if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                    age--;
                }
                // Born on the 11th of this month 18 years ago: on the 10th the year difference of
                // 18 drops to 17, so the date is refused until the 11th.
                boolean isAdult = age >= 18;
                if (isAdult) {
                    MutableState<RegistrationState> mutableState2 = secondRegisterViewModel.uiState;
                    RegistrationState value = mutableState2.getValue();
                    TextFieldState dateOfBirth = secondRegisterViewModel.uiState.getValue().dateOfBirth;
                    String date = year + "-" + (month + 1) + '-' + day;
                    String formattedDate;
                    if (date.length() == 0) {
                        formattedDate = "";
                    } else {
                        // Read as yyyy-MM-dd and show as dd/MM/yyyy
                        Date parsed = new SimpleDateFormat("yyyy-MM-dd", new Locale("en")).parse(StringsKt.replace(date, "/", "-", false));
                        // Lenient parsing accepts the unpadded parts, so text ending in "-3-5" is
                        // shown as "05/03/" followed by the year.
                        formattedDate = new SimpleDateFormat("dd/MM/yyyy", new Locale("en")).format(parsed);
                    }
                    // Mask 16375 is 16383 with only the bit of value 8 clear, matching the fourth
                    // argument, where the reformatted date of birth is passed.
                    mutableState2.setValue(RegistrationState.copy$default(value, null, null, null, TextFieldState.copy$default(dateOfBirth, 0, 0, formattedDate, false, false, 0, 0.0d, 115), null, null, null, null, null, null, null, null, false, false, 16375));
                    return;
                }
                // A younger user gets a dialog with a two-language title, the age message from
                // resources and a dismiss action. The date field stays unchanged.
                UiComponent.QueuedDialog errorQueue = new UiComponent.QueuedDialog(new UiText("فشل", "Failure", (String) null, 0, 12), new DialogContent(new UiText((String) null, (String) null, (String) null, R.string.age_should_be_more_than_18, 7), DialogAction.Dismiss.INSTANCE, null), null, null, false, 24);
                secondRegisterViewModel.onTriggerEvent(new RegistrationEvent.OnError(errorQueue));
                return;
            }
        } catch (Throwable th) {
            // rethrow never returns; its RuntimeException return type only lets this line compile
            // as a throw.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
