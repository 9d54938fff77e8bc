/*
 * Holds the form state for the second registration step, fills it in advance from the
 * RegisterDeliveryMan entity gathered earlier, and reacts to the screen's RegistrationEvent
 * values. Construction copies the entity's names, birth date, gender and governorate into uiState,
 * and it locks gender and date when the entity already had them. Events then manage the dialog
 * queue, open a date picker, or validate on submit. A valid submit writes the edited fields plus
 * idType, which the screen sets during composition, back into the shared entity. It then navigates
 * to the document step by sending OnNavigate to its own onTriggerEvent.
 */
package com.a2a.wallet.features.register.ui.second

import android.app.DatePickerDialog
import android.content.ContentValues.TAG
import android.icu.util.Calendar
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import core.UiComponent
import core.DialogQueue
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.domain.Gender
import com.a2a.wallet.features.register.ui.components.RegisterDeliveryMan
import ui.transactionfilter.DateSetCallback
import ui.registration.RegistrationState
import ui.registration.copy
import ui.registration.RegistrationEvent as SecondRegisterEvent

class SecondRegisterViewModel(
    val deliveryMan: RegisterDeliveryMan,
    val navigator: Navigator
) : ViewModel() {

    @JvmField val uiState: MutableState<RegistrationState> = mutableStateOf(RegistrationState())
    /**
     * Set by the screen on each composition from the ID type lookup; it stays empty until the
     * screen first draws, or when no lookup entry matched.
     */
    var idType = ""

    init {
        // What the earlier registration steps have filled in.
        val entity = deliveryMan.entity

        // isFilled uses isNullOrBlank, so a name made only of spaces is shown as text but not
        // marked filled.
        val firstName = uiState.value.firstName.copy(
            text = entity.firstName ?: "",
            isFilled = !entity.firstName.isNullOrBlank()
        )

        val secondName = uiState.value.secondName.copy(
            text = entity.secondName ?: "",
            isFilled = !entity.secondName.isNullOrBlank()
        )

        val familyName = uiState.value.familyName.copy(
            text = entity.lastName ?: "",
            isFilled = !entity.lastName.isNullOrBlank()
        )

        val dateOfBirth = uiState.value.dateOfBirth.copy(
            text = entity.dateOfBirth ?: "",
            isFilled = !entity.dateOfBirth.isNullOrBlank()
        )

        // Only the exact code "F" gives Female; null, empty, "M" or any other value gives Male.
        // For example, "f" shows Male and, being non-empty, is also locked.
        val gender =
            if (
                (entity.gender ?: "") == "F"
            )
                Gender.Female
            else
                Gender.Male

        // The date is editable only when absent or empty: null or "" gives true, while any text
        // gives false.
        val canEditBirthOfDate =
            entity.dateOfBirth.isNullOrEmpty()

        // The same rule as the date applies: a filled gender stays locked.
        val canEditGender =
            entity.gender.isNullOrEmpty()

        // The entity's governorate is what appears in the city field.
        val city = uiState.value.city.copy(
            text = entity.governorate ?: "",
            isFilled = !entity.governorate.isNullOrBlank()
        )

        // One combined copy publishes all the filled-in fields in a single state change.
        uiState.value = uiState.value.copy(
            firstName = firstName,
            secondName = secondName,
            familyName = familyName,
            dateOfBirth = dateOfBirth,
            city = city,
            genderSelected = gender,
            canEditGender = canEditGender,
            canEditBirthOfDate = canEditBirthOfDate
        )
    }

    fun onTriggerEvent(event: SecondRegisterEvent) {
        when (event) {
            // Removes the dialog at the head of the queue. DialogQueue is changed in place, so
            // assigning it back directly would give a state equal to the current one, and under
            // mutableStateOf's default structural equality no recomposition would follow; the
            // brief swap to an empty queue forces a change that the second assignment then
            // settles.
            SecondRegisterEvent.OnBack.INSTANCE -> {
                try {
                    val queue = uiState.value.errorQueue
                    queue.remove()
                    uiState.value = uiState.value.copy(errorQueue = DialogQueue(mutableListOf()))
                    uiState.value = uiState.value.copy(errorQueue = queue)

                } catch (e: Exception) {
                    Log.d(
                        TAG,
                        "Nothing to remove from DialogQueue"
                    )
                }
            }

            is SecondRegisterEvent.OnError -> {
                when (val uiComponent = event.uiComponent) {
                    is UiComponent.ErrorMessage -> {
                        Log.d(TAG, "onTriggerEvent: ${uiComponent.message}")
                    }

                    is UiComponent.QueuedDialog -> {
                        // Uses the same in-place change and swap as OnBack, so the screen notices
                        // the added dialog.
                        val errorQueue = uiState.value.errorQueue
                        errorQueue.queue.add(uiComponent)
                        uiState.value = uiState.value.copy(errorQueue = DialogQueue(mutableListOf()))
                        uiState.value = uiState.value.copy(errorQueue = errorQueue)
                    }

                }
            }

            SecondRegisterEvent.OnSubmit.INSTANCE -> {

                // Each required field is flagged when its text is empty, while blank text such as
                // " " passes; city and gender are not checked here.
                val firstName = uiState.value.firstName.copy(
                    text = uiState.value.firstName.text,
                    isError = uiState.value.firstName.text.isEmpty()
                )

                val secondName = uiState.value.secondName.copy(
                    text = uiState.value.secondName.text,
                    isError = uiState.value.secondName.text.isEmpty()
                )

                val familyName = uiState.value.familyName.copy(
                    text = uiState.value.familyName.text,
                    isError = uiState.value.familyName.text.isEmpty()
                )

                val dateOfBirth = uiState.value.dateOfBirth.copy(
                    text = uiState.value.dateOfBirth.text,
                    isError = uiState.value.dateOfBirth.text.isEmpty()
                )


                uiState.value = uiState.value.copy(
                    firstName = firstName,
                    secondName = secondName,
                    familyName = familyName,
                    dateOfBirth = dateOfBirth
                )

                // Goes on only when none of the four flags is set; otherwise the flags stay in
                // state for the fields to show.
                if (!(uiState.value.firstName.isError ||
                            uiState.value.secondName.isError ||
                            uiState.value.familyName.isError ||
                            uiState.value.dateOfBirth.isError)
                ) {
                    // The copy keeps every entity field this step does not edit, and setEntity
                    // then hands the result to the shared RegisterDeliveryMan for later steps.
                    val entity = deliveryMan.entity.copy(
                        idType = this.idType,
                        firstName = uiState.value.firstName.text,
                        secondName = uiState.value.secondName.text,
                        lastName = uiState.value.familyName.text,
                        governorate = uiState.value.city.text,
                        gender = uiState.value.genderSelected.toApiValue(),
                        dateOfBirth = uiState.value.dateOfBirth.text
                    )

                    deliveryMan.setEntity(entity)
                    // The target route is the Document route and the Next route joined by a slash.
                    val next =
                        "${Screen.Register.Document.route}/${Screen.Register.Next.route}"
                    // Navigation reuses the event path, so it runs through the same handler as an
                    // OnNavigate sent from outside.
                    onTriggerEvent(SecondRegisterEvent.OnNavigate(next))
                }
            }

            is SecondRegisterEvent.OnDateOfBirthValueChange -> {
                // The picker opens on today's date; Calendar.MONTH is zero-based, as
                // DatePickerDialog expects, so March gives 2. The chosen date goes to
                // DateSetCallback, which is built with this view model.
                val year = Calendar.getInstance()[Calendar.YEAR]
                val month = Calendar.getInstance()[Calendar.MONTH]
                val day = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                val dialog = DatePickerDialog(
                    event.context,
                    DateSetCallback(this, 1), year, month, day
                )
                dialog.show()
            }

            is SecondRegisterEvent.OnNavigate -> {
                // Hands the route string to the Navigator.
                navigator.navigateToRoute(event.target)
            }
        }
    }
}
