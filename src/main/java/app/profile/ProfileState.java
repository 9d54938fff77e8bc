/*
 * Holds the profile screen's state: the chosen image as bitmap and URI, the customer name, the
 * current user, the progress state, the error queue and whether the image option dialog is shown.
 * copy$default builds a new state by taking masked fields from an existing one and the rest from
 * its arguments, then runs the same null checks as the main constructor. imageBitmap, imageUri and
 * customerName stay mutable and still feed equals and hashCode.
 */
package app.profile;

import android.graphics.Bitmap;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.wallet.domain.User;

import core.DialogQueue;
import core.ProgressBarState;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ProfileState {
    public final User currentUser;
    public final DialogQueue errorQueue;
    /**
     * This field is mutable, so changing it after the state is hashed or compared changes both
     * results.
     */
    public Bitmap imageBitmap;
    public String imageUri;
    public String customerName;
    public final ProgressBarState progressBarState;
    public final boolean showSelectImageOptionDialog;

    public ProfileState() {
        this((Bitmap) null, (String) null, (String) null, (User) null, (ProgressBarState) null, (DialogQueue) null, false, 127);
    }

    /**
     * imageBitmap and currentUser may be null, and the other four references are checked.
     */
    public ProfileState(Bitmap imageBitmap, String imageUri, String customerName, User currentUser, ProgressBarState progressBarState, DialogQueue errorQueue, boolean showSelectImageOptionDialog) {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        Intrinsics.checkNotNullParameter(customerName, "customerName");
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        this.imageBitmap = imageBitmap;
        this.imageUri = imageUri;
        this.customerName = customerName;
        this.currentUser = currentUser;
        this.progressBarState = progressBarState;
        this.errorQueue = errorQueue;
        this.showSelectImageOptionDialog = showSelectImageOptionDialog;
    }

    public ProfileState(Bitmap imageBitmap, String imageUri, String customerName, User currentUser, ProgressBarState progressBarState, DialogQueue errorQueue, boolean showSelectImageOptionDialog, int mask) {
        // Only showSelectImageOptionDialog is taken from the arguments, and bitmap and user always
        // become null. Each other field gets its default when its bit is set and null otherwise.
        // Because the main constructor rejects null imageUri, customerName, progressBarState and
        // errorQueue, bits 2, 4, 16 and 32 must all be set. With mask 127, imageUri is the text
        // null, customerName is empty, progress is idle and the queue is new and empty.
        this(null, (mask & 2) != 0 ? "null" : null, (mask & 4) != 0 ? "" : null, null, (mask & 16) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : null, (mask & 32) != 0 ? new DialogQueue(new ArrayList()) : null, (mask & 64) != 0 ? false : showSelectImageOptionDialog);
    }

    /**
     * A set bit takes the field from profileState instead of the
     * argument. For example, mask 12 keeps customerName and currentUser.
     */
    public static ProfileState copy$default(ProfileState profileState, Bitmap imageBitmap, String imageUri, String customerName, User currentUser, ProgressBarState progressBarState, DialogQueue errorQueue, boolean showSelectImageOptionDialog, int mask) {
        if ((mask & 1) != 0) {
            imageBitmap = profileState.imageBitmap;
        }
        if ((mask & 2) != 0) {
            imageUri = profileState.imageUri;
        }
        if ((mask & 4) != 0) {
            customerName = profileState.customerName;
        }
        if ((mask & 8) != 0) {
            currentUser = profileState.currentUser;
        }
        if ((mask & 16) != 0) {
            progressBarState = profileState.progressBarState;
        }
        if ((mask & 32) != 0) {
            errorQueue = profileState.errorQueue;
        }
        if ((mask & 64) != 0) {
            showSelectImageOptionDialog = profileState.showSelectImageOptionDialog;
        }
        // Fields are read from profileState before this check, so a null source fails here only
        // when mask is 0.
        Objects.requireNonNull(profileState);
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        Intrinsics.checkNotNullParameter(customerName, "customerName");
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        // Fields taken from the source are shared by reference with the new state, including the
        // same queue and bitmap objects.
        return new ProfileState(imageBitmap, imageUri, customerName, currentUser, progressBarState, errorQueue, showSelectImageOptionDialog);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileState)) {
            return false;
        }
        ProfileState profileState = (ProfileState) obj;
        if (!Intrinsics.areEqual((Object) this.imageBitmap, (Object) profileState.imageBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.imageUri, (Object) profileState.imageUri)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.customerName, (Object) profileState.customerName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.currentUser, (Object) profileState.currentUser)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.progressBarState, (Object) profileState.progressBarState)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.errorQueue, (Object) profileState.errorQueue)) {
            return false;
        }
        return this.showSelectImageOptionDialog == profileState.showSelectImageOptionDialog;
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap = this.imageBitmap;
        int userHash = 0;
        // Chains the bitmap (0 when null), imageUri and customerName, each step multiplied by 31.
        int combineHash = DataClassHelper.addHash(this.customerName, DataClassHelper.addHash(this.imageUri, (bitmap == null ? 0 : bitmap.hashCode()) * 31, 31), 31);
        User user = this.currentUser;
        if (user != null) {
            userHash = user.hashCode();
        }
        // The user adds 0 when null, then the progress state and queue join the chain in the order
        // equals compares them.
        int hashCode = (this.errorQueue.hashCode() + DataClassHelper.addHash(this.progressBarState, (combineHash + userHash) * 31, 31)) * 31;
        boolean showDialog = this.showSelectImageOptionDialog;
        // The dialog flag adds 1 or 0 last.
        return hashCode + (showDialog ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProfileState(imageBitmap=");
        sb.append(this.imageBitmap);
        sb.append(", imageUri=");
        sb.append(this.imageUri);
        sb.append(", customerName=");
        sb.append(this.customerName);
        sb.append(", currentUser=");
        sb.append(this.currentUser);
        sb.append(", progressBarState=");
        sb.append(this.progressBarState);
        sb.append(", errorQueue=");
        sb.append(this.errorQueue);
        sb.append(", showSelectImageOptionDialog=");
        return DataClassHelper.finishToString(sb, this.showSelectImageOptionDialog, ')');
    }
}
