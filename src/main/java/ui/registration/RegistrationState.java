/*
 * Value object for the registration form: five text fields, an ID type, a nationality list and
 * choice, gender fields, progress, an error dialog queue, and flags for editing gender and birth
 * date. The main constructor rejects null for ten reference fields and leaves nationality and
 * genderSelected nullable. A mask constructor fills in defaults, and copy$default builds a new
 * state from an existing one, copying each field whose bit is set. equals and hashCode cover all
 * fourteen fields in constructor order.
 */
package ui.registration;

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
import kotlin.jvm.internal.Intrinsics;

import selection.GenderType;
import selection.IdType;
import selection.SelectableItem;

@StabilityInferred(parameters = 0)
public final class RegistrationState {
    /**
     * Fields without final can be reassigned in place; equals and hashCode read whatever they hold
     * at call time.
     */
    public TextFieldState city;
    public boolean canEditBirthOfDate;
    public boolean canEditGender;
    public TextFieldState dateOfBirth;
    /**
     * copy$default with bit 1024 set passes this same queue object on, so the two states share it.
     */
    public final DialogQueue errorQueue;
    public TextFieldState familyName;
    public TextFieldState firstName;
    /**
     * gender must be non-null, while genderSelected may be null and then hashes as 0.
     */
    public SelectableItem gender;
    public SelectableItem genderSelected;
    /**
     * Compared by list equality, so two states whose lists hold equal elements in the same order
     * match.
     */
    public final List<BaseLookup> nationalities;
    /**
     * Nullable, so no nationality chosen is allowed; null hashes as 0.
     */
    public final BaseLookup nationality;
    /**
     * Final fields change only by building a new state, for example through copy$default.
     */
    public final ProgressBarState progressBarState;
    public TextFieldState secondName;
    /**
     * Required non-null; the default is IdType.Default.
     */
    public SelectableItem selectedIdType;

    public RegistrationState() {
        // 16383 is 2^14 - 1, so all fourteen bits are set: five empty text fields with their label
        // resources, the default ID and gender types, an empty nationality list, null nationality
        // and genderSelected, idle progress, a new empty queue, and both edit flags true.
        this(null, null, null, null, null, null, null, null, null, null, null, null, false, false, 16383);
    }

    // Each bit set in mask takes that value from registrationState.
    public static RegistrationState copy$default(RegistrationState registrationState, TextFieldState firstName, TextFieldState secondName, TextFieldState familyName, TextFieldState dateOfBirth, TextFieldState city, SelectableItem selectedIdType, List nationalities, BaseLookup nationality, SelectableItem gender, ProgressBarState progressBarState, DialogQueue errorQueue, SelectableItem genderSelected, boolean canEditGender, boolean canEditBirthOfDate, int mask) {
        // This check runs before any field is read, so a null state fails whatever the mask.
        Objects.requireNonNull(registrationState);
        // Bits follow parameter order, from 1 for firstName through 8192 for canEditBirthOfDate;
        // for example, mask 16382 takes firstName from the argument and copies the other thirteen
        // fields.
        return new RegistrationState((mask & 1) != 0 ? registrationState.firstName : firstName, (mask & 2) != 0 ? registrationState.secondName : secondName, (mask & 4) != 0 ? registrationState.familyName : familyName, (mask & 8) != 0 ? registrationState.dateOfBirth : dateOfBirth, (mask & 16) != 0 ? registrationState.city : city, (mask & 32) != 0 ? registrationState.selectedIdType : selectedIdType, (mask & 64) != 0 ? registrationState.nationalities : nationalities, (mask & 128) != 0 ? registrationState.nationality : nationality, (mask & 256) != 0 ? registrationState.gender : gender, (mask & 512) != 0 ? registrationState.progressBarState : progressBarState, (mask & 1024) != 0 ? registrationState.errorQueue : errorQueue, (mask & 2048) != 0 ? registrationState.genderSelected : genderSelected, (mask & 4096) != 0 ? registrationState.canEditGender : canEditGender, (mask & 8192) != 0 ? registrationState.canEditBirthOfDate : canEditBirthOfDate);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegistrationState)) {
            return false;
        }
        RegistrationState registrationState = (RegistrationState) other;
        // Fields are compared in constructor order; areEqual lets the two nullable fields match
        // when both are null.
        if (!Intrinsics.areEqual(this.firstName, registrationState.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondName, registrationState.secondName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.familyName, registrationState.familyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateOfBirth, registrationState.dateOfBirth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, registrationState.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedIdType, registrationState.selectedIdType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationalities, registrationState.nationalities)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationality, registrationState.nationality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, registrationState.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressBarState, registrationState.progressBarState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorQueue, registrationState.errorQueue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genderSelected, registrationState.genderSelected)) {
            return false;
        }
        if (this.canEditGender != registrationState.canEditGender) {
            return false;
        }
        if (this.canEditBirthOfDate != registrationState.canEditBirthOfDate) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fold with multiplier 31 over the non-null fields in equals order, dereferenced
        // directly because the constructor rejects null for them.
        int hashCode = ((((((((((((this.firstName.hashCode() * 31) + this.secondName.hashCode()) * 31) + this.familyName.hashCode()) * 31) + this.dateOfBirth.hashCode()) * 31) + this.city.hashCode()) * 31) + this.selectedIdType.hashCode()) * 31) + this.nationalities.hashCode()) * 31;
        BaseLookup baseLookup = this.nationality;
        // A null nationality or genderSelected adds 0, so equal states holding nulls hash alike.
        int hashCode2 = (((((((((hashCode + (baseLookup == null ? 0 : baseLookup.hashCode())) * 31) + this.gender.hashCode()) * 31) + this.progressBarState.hashCode()) * 31) + this.errorQueue.hashCode()) * 31) + (this.genderSelected == null ? 0 : this.genderSelected.hashCode())) * 31;
        // Each boolean adds 1 when true and 0 when false.
        int canEditGenderHash = this.canEditGender ? 1 : 0;
        int hashCode3 = (hashCode2 + canEditGenderHash) * 31;
        return hashCode3 + (this.canEditBirthOfDate ? 1 : 0);
    }

    @Override
    public String toString() {
        // The printed label is SecondRegisterState, not the class name.
        return "SecondRegisterState(firstName=" + this.firstName + ", secondName=" + this.secondName + ", familyName=" + this.familyName + ", dateOfBirth=" + this.dateOfBirth + ", city=" + this.city + ", selectedIdType=" + this.selectedIdType + ", nationalities=" + this.nationalities + ", nationality=" + this.nationality + ", gender=" + this.gender + ", progressBarState=" + this.progressBarState + ", errorQueue=" + this.errorQueue + ", genderSelected=" + this.genderSelected + ", canEditGender=" + this.canEditGender + ", canEditBirthOfDate=" + this.canEditBirthOfDate + ')';
    }

    public RegistrationState(TextFieldState firstName, TextFieldState secondName, TextFieldState familyName, TextFieldState dateOfBirth, TextFieldState city, SelectableItem selectedIdType, List<BaseLookup> nationalities, BaseLookup nationality, SelectableItem gender, ProgressBarState progressBarState, DialogQueue errorQueue, SelectableItem genderSelected, boolean canEditGender, boolean canEditBirthOfDate) {
        // Each check throws before any assignment, so no partial state is built; nationality and
        // genderSelected are not checked.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(secondName, "secondName");
        Intrinsics.checkNotNullParameter(familyName, "familyName");
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(selectedIdType, "selectedIdType");
        Intrinsics.checkNotNullParameter(nationalities, "nationalities");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        // The nationalities list is stored by reference, so later changes to that list show
        // through this state.
        this.firstName = firstName;
        this.secondName = secondName;
        this.familyName = familyName;
        this.dateOfBirth = dateOfBirth;
        this.city = city;
        this.selectedIdType = selectedIdType;
        this.nationalities = nationalities;
        this.nationality = nationality;
        this.gender = gender;
        this.progressBarState = progressBarState;
        this.errorQueue = errorQueue;
        this.genderSelected = genderSelected;
        this.canEditGender = canEditGender;
        this.canEditBirthOfDate = canEditBirthOfDate;
    }

    // Each bit set in mask puts the default value in place of that field.
    public RegistrationState(TextFieldState firstName, TextFieldState secondName, TextFieldState familyName, TextFieldState dateOfBirth, TextFieldState city, SelectableItem selectedIdType, List nationalities, BaseLookup nationality, SelectableItem gender, ProgressBarState progressBarState, DialogQueue errorQueue, SelectableItem genderSelected, boolean canEditGender, boolean canEditBirthOfDate, int mask) {
        // A clear bit passes the given value on. nationality and genderSelected default to null.
        // Example: mask 4095 (16383 minus 4096 and 8192) keeps both given booleans.
        this((mask & 1) != 0 ? new TextFieldState(R.string.first_name, 0, "", false, false, 0, 0.0d, 122) : firstName, (mask & 2) != 0 ? new TextFieldState(R.string.second_name, 0, "", false, false, 0, 0.0d, 122) : secondName, (mask & 4) != 0 ? new TextFieldState(R.string.last_name, 0, "", false, false, 0, 0.0d, 122) : familyName, (mask & 8) != 0 ? new TextFieldState(R.string.date_of_birth, 0, "", false, false, 0, 0.0d, 122) : dateOfBirth, (mask & 16) != 0 ? new TextFieldState(R.string.city, 0, "", false, false, 0, 0.0d, 122) : city, (mask & 32) != 0 ? IdType.Default.INSTANCE : selectedIdType, (mask & 64) != 0 ? EmptyList.INSTANCE : nationalities, (mask & 128) != 0 ? null : nationality, (mask & 256) != 0 ? GenderType.Default.INSTANCE : gender, (mask & 512) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : progressBarState, (mask & 1024) != 0 ? new DialogQueue(new ArrayList()) : errorQueue, (mask & 2048) != 0 ? null : genderSelected, (mask & 4096) != 0 ? true : canEditGender, (mask & 8192) != 0 ? true : canEditBirthOfDate);
    }
}
