/*
 * Listener for the to-date picker of the transaction filter. It writes the picked date as
 * year-month-day, with the zero-based month raised by one, into the toDate text of the view
 * model's state.
 */
package ui.transactionfilter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.compose.runtime.MutableState;

import com.a2a.wallet.domain.TransactionsQuery;
import com.a2a.wallet.features.home.ui.transactionHistory.filter.TransactionFilterViewModel;

import core.DialogQueue;
import core.ProgressBarState;
import core.TextFieldState;

import kotlin.jvm.internal.Intrinsics;

public final class ToDateListener implements DatePickerDialog.OnDateSetListener {
    public final TransactionFilterViewModel viewModel;

    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableState<TransactionFilterState> mutableState = viewModel.state;
        TransactionFilterState value = mutableState.getValue();
        TextFieldState toDate = viewModel.state.getValue().toDate;
        String dateToServer = year + "-" + (month + 1) + '-' + day;
        // Mask 503 is 511 with only bit 8 clear, so copy$default replaces toDate alone and the
        // placeholder arguments are ignored.
        mutableState.setValue(TransactionFilterState.copy$default(value, false, false, (TextFieldState) null, TextFieldState.copy$default(toDate, 0, 0, dateToServer, false, false, 0, 0.0d, 115), (String) null, (TextFieldState) null, (TransactionsQuery) null, (ProgressBarState) null, (DialogQueue) null, 503));
    }

    public ToDateListener(TransactionFilterViewModel transactionFilterViewModel) {
        this.viewModel = transactionFilterViewModel;
    }
}
