/*
 * Holds the registration form's state: the mobile and ID text fields, the nationality lookup list,
 * the progress bar state and the error dialog queue. An instance comes from one of three places:
 * the checked five-argument constructor, the mask constructor that fills defaults for chosen
 * fields, or the no-argument constructor, which takes the default for every field. The static copy
 * builds a new instance from an existing one, keeping the existing value for each field whose mask
 * bit is set. equals, hashCode and toString all work over the same five fields, so two states with
 * equal parts compare equal.
 */
package registration;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.bea_wallet.R;
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup;

import core.DialogQueue;
import core.ProgressBarState;
import core.TextFieldState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class FirstRegisterState {
    /**
     * Unlike the other three fields, mobile and idNumber are not final and can be reassigned.
     * Because equals and hashCode read them, reassigning one changes the hash of an instance
     * already held in a hash-based collection.
     */
    public TextFieldState mobile;
    public TextFieldState idNumber;
    public final List<BaseLookup> nationalities;
    public final ProgressBarState progressBarState;
    public final DialogQueue errorQueue;

    public FirstRegisterState(TextFieldState mobile, TextFieldState idNumber,
                              List<BaseLookup> nationalities, ProgressBarState progressBarState,
                              DialogQueue errorQueue) {
        // Each check throws when its argument is null, so an instance built here never holds a
        // null field. A null from the mask constructor reaches these checks only when its bit is
        // clear, for example mask 0 with a null mobile.
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        Intrinsics.checkNotNullParameter(nationalities, "nationalities");
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        this.mobile = mobile;
        this.idNumber = idNumber;
        this.nationalities = nationalities;
        this.progressBarState = progressBarState;
        this.errorQueue = errorQueue;
    }

    // Fields whose bit is set in the mask get their default; the others are passed on as given
    public FirstRegisterState(TextFieldState mobile, TextFieldState idNumber,
                              List list, ProgressBarState progressBarState,
                              DialogQueue errorQueue, int i) {
        // Bit 1 is mobile, 2 idNumber, 4 nationalities, 8 progressBarState, 16 errorQueue. The defaults are empty
        // mobile and ID fields with their string labels, an empty nationality list, an idle
        // progress bar and a fresh empty error queue.
        this((i & 1) != 0 ? new TextFieldState(
                R.string.mobile_number,
                0, "", false, false,
                0, 0.0, 122) : mobile,
                (i & 2) != 0 ? new TextFieldState(
                        R.string.id_number, 0,
                        "", false, false, 0, 0.0, 122) : idNumber, (i & 4) != 0
                        ? EmptyList.INSTANCE : list, (i & 8) != 0
                        ? ProgressBarState.ProgressBarIdle.INSTANCE : progressBarState, (i & 16) != 0
                        ? new DialogQueue(new ArrayList<>()) : errorQueue);
    }

    /**
     * The mask works the other way round from the constructor's: a set bit keeps the field of
     * firstRegisterState and a clear bit takes the argument. With mask 30 (2+4+8+16) only bit 1 is
     * clear, so the result has the given mobile and shares the other four fields with the
     * original. The null checks then run on the merged values.
     */
    public static FirstRegisterState copy(FirstRegisterState firstRegisterState, TextFieldState mobile, TextFieldState idNumber, List list, ProgressBarState progressBarState, DialogQueue
            errorQueue, int i) {
        TextFieldState newMobile = (i & 1) != 0 ? firstRegisterState.mobile : mobile;
        TextFieldState newIdNumber = (i & 2) != 0 ? firstRegisterState.idNumber : idNumber;
        List list2 = (i & 4) != 0 ? firstRegisterState.nationalities : list;
        ProgressBarState progressBarState2 = (i & 8) != 0 ? firstRegisterState.progressBarState : progressBarState;
        DialogQueue dialogQueue = (i & 16) != 0 ? firstRegisterState.errorQueue : errorQueue;
        Objects.requireNonNull(firstRegisterState);
        Intrinsics.checkNotNullParameter(newMobile, "mobile");
        Intrinsics.checkNotNullParameter(newIdNumber, "idNumber");
        Intrinsics.checkNotNullParameter(list2, "nationalities");
        Intrinsics.checkNotNullParameter(progressBarState2, "progressBarState");
        Intrinsics.checkNotNullParameter(dialogQueue, "errorQueue");
        return new FirstRegisterState(newMobile, newIdNumber, list2, progressBarState2, dialogQueue);
    }

    public FirstRegisterState() {
        // Mask 31 is 1+2+4+8+16, so all five null arguments are replaced by defaults before the
        // full constructor's null checks run.
        this(null, null, null, null, null, 31);
    }

    @Override
    public boolean equals(Object o) {
        // A true identity check returns true at once. Otherwise the other object must be a
        // FirstRegisterState whose five fields are each equal under the null-aware
        // Intrinsics.areEqual, so nationalities match by list contents.
        if (this != o) {
            if (o instanceof FirstRegisterState) {
                FirstRegisterState firstRegisterState = (FirstRegisterState) o;
                if (!Intrinsics.areEqual(this.mobile, firstRegisterState.mobile) || !Intrinsics.areEqual(this.idNumber, firstRegisterState.idNumber) || !Intrinsics.areEqual(this.nationalities, firstRegisterState.nationalities) || !Intrinsics.areEqual(this.progressBarState, firstRegisterState.progressBarState) || !Intrinsics.areEqual(this.errorQueue, firstRegisterState.errorQueue)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the mobile hash times 31 and folds in idNumber, nationalities and
        // progressBarState through DataClassHelper.addHash with factor 31. The errorQueue hash is
        // added last, so every field that equals compares also feeds the hash.
        return this.errorQueue.hashCode() + DataClassHelper.addHash(this.progressBarState, DataClassHelper.addHash(this.nationalities, DataClassHelper.addHash(this.idNumber, this.mobile.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder q = new StringBuilder("FirstRegisterState(mobile=");
        q.append(this.mobile);
        q.append(", idNumber=");
        q.append(this.idNumber);
        q.append(", nationalities=");
        q.append(this.nationalities);
        q.append(", progressBarState=");
        q.append(this.progressBarState);
        q.append(", errorQueue=");
        q.append(this.errorQueue);
        q.append(')');
        return q.toString();
    }
}
