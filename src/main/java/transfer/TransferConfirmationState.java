/*
 * Holds the transfer confirmation screen's state: the transfer being confirmed, the pin and
 * password text fields, the progress bar state, the error dialog queue and the flags
 * biometricEnable and enableAuth. transfer is the only field allowed to be null, since the
 * seven-argument constructor checks the four other references. As with the registration state, an
 * instance comes from one of four places: the checked constructor, the mask constructor that fills
 * defaults, the no-argument constructor that takes every default, or copy, which keeps existing
 * fields whose mask bit is set. equals, hashCode and toString cover all seven fields.
 */
package transfer;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.bea_wallet.R;
import com.a2a.wallet.domain.ui.TransferData;

import core.DialogQueue;
import core.ProgressBarState;
import core.TextFieldState;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class TransferConfirmationState {
    /**
     * transfer, pinCode and password are not final and can be reassigned. Because equals and
     * hashCode read them, reassigning one changes the instance's hash.
     */
    public TransferData transfer;
    public TextFieldState pinCode;
    public final ProgressBarState progressBarState;
    public final DialogQueue errorQueue;
    public final boolean biometricEnable;
    public final boolean enableAuth;
    public TextFieldState password;

    public TransferConfirmationState(TransferData transfer, TextFieldState pinCode, ProgressBarState progressBarState, DialogQueue
            errorQueue, boolean biometricEnable, boolean enableAuth, TextFieldState password) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        Intrinsics.checkNotNullParameter(password, "password");
        this.transfer = transfer;
        this.pinCode = pinCode;
        this.progressBarState = progressBarState;
        this.errorQueue = errorQueue;
        this.biometricEnable = biometricEnable;
        this.enableAuth = enableAuth;
        this.password = password;
    }

    @Override
    public boolean equals(Object o) {
        // Fields are compared in declaration order and the first mismatch returns false. The
        // booleans are compared with !=, the references with the null-aware Intrinsics.areEqual.
        if (this == o) return true;
        if ( !(o instanceof TransferConfirmationState)) return false;

        TransferConfirmationState that = (TransferConfirmationState) o;

        if ( !Intrinsics.areEqual(this.transfer, that.transfer)) return false;
        if ( !Intrinsics.areEqual(this.pinCode, that.pinCode)) return false;
        if ( !Intrinsics.areEqual(this.progressBarState, that.progressBarState)) return false;
        if ( !Intrinsics.areEqual(this.errorQueue, that.errorQueue)) return false;
        if (this.biometricEnable != that.biometricEnable) return false;
        if (this.enableAuth != that.enableAuth) return false;
        return Intrinsics.areEqual(this.password, that.password);
    }

    @Override
    public int hashCode() {
        TransferData transferData = this.transfer;
        // A null transfer contributes 0. The running value is multiplied by 31 before each further
        // field is added, and each flag adds 1 when true and 0 when false. So two states that
        // differ only in enableAuth differ in hash by 31, before the password hash is added.
        return ((((DataClassHelper.addHash(this.pinCode, (transferData == null ? 0 : transferData.hashCode()) * 31, 31) + this.progressBarState.hashCode()) * 31 + this.errorQueue.hashCode()) * 31 + (this.biometricEnable ? 1 : 0)) * 31 + (this.enableAuth ? 1 : 0)) * 31 + this.password.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder q = new StringBuilder("TransferConfirmationState(transfer=");
        q.append(this.transfer);
        q.append(", pinCode=");
        q.append(this.pinCode);
        q.append(", progressBarState=");
        q.append(this.progressBarState);
        q.append(", errorQueue=");
        q.append(this.errorQueue);
        q.append(", biometricEnable=");
        q.append(this.biometricEnable);
        q.append(", enableAuth=");
        q.append(this.enableAuth);
        q.append(", password=");
        q.append(this.password);
        q.append(')');
        return q.toString();
    }

    // Fields whose bit is set in the mask get their default; the others are passed on as given
    public TransferConfirmationState(TransferData transferData, TextFieldState textFieldState, ProgressBarState progressBarState, DialogQueue dialogQueue, boolean biometricEnable, boolean enableAuth, TextFieldState textFieldState2, int i) {
        // Bit 1 is transfer (default null), 2 pinCode, 4 progressBarState, 8 errorQueue,
        // 16 biometricEnable, 32 enableAuth and 64 password.
        this((i & 1) != 0 ? null : transferData, (i & 2) != 0 ? new TextFieldState(R.string.password, 0, null, false, false, 0, 0.0, 126) : textFieldState, (i & 4) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : progressBarState, (i & 8) != 0 ? new DialogQueue(new ArrayList<>()) : dialogQueue, (i & 16) != 0 ? false : biometricEnable, (i & 32) != 0 ? false : enableAuth, (i & 64) != 0 ? new TextFieldState(R.string.password, 0, null, false, false, R.string.reqierd, 0.0, 94) : textFieldState2);
    }

    /**
     * The mask keeps the state's own field for each set bit and takes the argument for each clear
     * one. Mask 125 is 127 minus 2, so only pinCode comes from the arguments and the other six
     * fields are taken from state. The checks then run on the merged values, so passing a null
     * pinCode with bit 2 clear throws.
     */
    public static TransferConfirmationState copy(TransferConfirmationState state, TransferData transferData, TextFieldState pinCode, ProgressBarState progressBarState, DialogQueue dialogQueue, boolean biometricEnable, boolean enableAuth, TextFieldState textFieldState, int i) {
        TransferData transferData2 = (i & 1) != 0 ? state.transfer : transferData;
        TextFieldState textFieldState2 = (i & 2) != 0 ? state.pinCode : pinCode;
        ProgressBarState progressBarState2 = (i & 4) != 0 ? state.progressBarState : progressBarState;
        DialogQueue dialogQueue2 = (i & 8) != 0 ? state.errorQueue : dialogQueue;
        boolean newBiometricEnable = (i & 16) != 0 ? state.biometricEnable : biometricEnable;
        boolean newEnableAuth = (i & 32) != 0 ? state.enableAuth : enableAuth;
        TextFieldState textFieldState3 = (i & 64) != 0 ? state.password : textFieldState;
        Objects.requireNonNull(state);
        Intrinsics.checkNotNullParameter(textFieldState2, "pinCode");
        Intrinsics.checkNotNullParameter(progressBarState2, "progressBarState");
        Intrinsics.checkNotNullParameter(dialogQueue2, "errorQueue");
        Intrinsics.checkNotNullParameter(textFieldState3, "password");
        return new TransferConfirmationState(transferData2, textFieldState2, progressBarState2, dialogQueue2, newBiometricEnable, newEnableAuth, textFieldState3);
    }

    public TransferConfirmationState() {
        // Mask 127 sets all seven bits, so every argument is replaced by its default: a null
        // transfer, pin and password fields built with R.string.password, an idle progress bar, a
        // new empty error queue and both flags false. In the sixth position the password default
        // passes R.string.reqierd, where the pin default passes 0.
        this(null, null, null, null, false, false, null, 127);
    }
}
