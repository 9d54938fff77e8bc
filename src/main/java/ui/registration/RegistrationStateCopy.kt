package ui.registration

import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState
import selection.SelectableItem

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun RegistrationState.copy(
    firstName: TextFieldState = this.firstName,
    secondName: TextFieldState = this.secondName,
    familyName: TextFieldState = this.familyName,
    dateOfBirth: TextFieldState = this.dateOfBirth,
    city: TextFieldState = this.city,
    selectedIdType: SelectableItem = this.selectedIdType,
    nationalities: List<BaseLookup> = this.nationalities,
    nationality: BaseLookup? = this.nationality,
    gender: SelectableItem = this.gender,
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
    genderSelected: SelectableItem = this.genderSelected,
    canEditGender: Boolean = this.canEditGender,
    canEditBirthOfDate: Boolean = this.canEditBirthOfDate,
) = RegistrationState(firstName, secondName, familyName, dateOfBirth, city, selectedIdType, nationalities, nationality, gender, progressBarState, errorQueue, genderSelected, canEditGender, canEditBirthOfDate)
