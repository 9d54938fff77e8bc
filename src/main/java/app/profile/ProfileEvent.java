/*
 * Enumerates the events the profile screen can raise as a closed hierarchy. Six events carry no
 * data and expose a shared INSTANCE, and without an equals override they compare by identity.
 * OnOpenImagePreview and OnUserPictureSelected carry an image string, OnNavigate carries an
 * optional screen and Error carries a UiComponent. Each of these four defines equals, hashCode and
 * toString over its single field. Every subclass reaches the base through the marker constructor.
 */
package app.profile;

import androidx.compose.runtime.internal.StabilityInferred;

import core.UiComponent;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class ProfileEvent {

    @StabilityInferred(parameters = 0)
    public static final class OnCameraClick extends ProfileEvent {
        public static final OnCameraClick INSTANCE = new OnCameraClick();

        /**
         * With identity equality, only INSTANCE equals itself, so match these events by INSTANCE
         * or by instanceof rather than by a newly built object.
         */
        public OnCameraClick() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnClose extends ProfileEvent {
        public static final OnClose INSTANCE = new OnClose();

        public OnClose() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnConfirm extends ProfileEvent {
        public static final OnConfirm INSTANCE = new OnConfirm();

        public OnConfirm() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnDismissDialog extends ProfileEvent {
        public static final OnDismissDialog INSTANCE = new OnDismissDialog();

        public OnDismissDialog() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnRefresh extends ProfileEvent {
        public static final OnRefresh INSTANCE = new OnRefresh();

        public OnRefresh() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnEditImage extends ProfileEvent {
        public static final OnEditImage INSTANCE = new OnEditImage();

        public OnEditImage() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnOpenImagePreview extends ProfileEvent {
        public final String image;

        /**
         * image is not null-checked, yet hashCode calls image.hashCode(), so a null image
         * constructs fine but hashing it throws NullPointerException.
         */
        public OnOpenImagePreview(String image) {
            super(null);
            this.image = image;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnOpenImagePreview)) {
                return false;
            }
            // areEqual treats two null images as equal and otherwise defers to String.equals.
            return Intrinsics.areEqual((Object) this.image, (Object) ((OnOpenImagePreview) obj).image);
        }

        @Override
        public final int hashCode() {
            return this.image.hashCode();
        }

        @Override
        public final String toString() {
            return DataClassHelper.finishToString(new StringBuilder("OnOpenImagePreview(image="), this.image, ')');
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnUserPictureSelected extends ProfileEvent {
        public final String image;

        /**
         * Same null rule as OnOpenImagePreview: construction accepts null, but hashCode then
         * throws.
         */
        public OnUserPictureSelected(String image) {
            super(null);
            this.image = image;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnUserPictureSelected)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.image, (Object) ((OnUserPictureSelected) obj).image);
        }

        @Override
        public final int hashCode() {
            return this.image.hashCode();
        }

        @Override
        public final String toString() {
            return DataClassHelper.finishToString(new StringBuilder("OnUserPictureSelected(image="), this.image, ')');
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnNavigate extends ProfileEvent {
        public final String screen;

        /**
         * This form leaves screen null, which the class handles: equals treats two null screens as
         * equal and hashCode maps null to 0.
         */
        public OnNavigate() {
            super(null);
            this.screen = null;
        }

        public OnNavigate(String screen) {
            super(null);
            this.screen = screen;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnNavigate)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.screen, (Object) ((OnNavigate) obj).screen);
        }

        @Override
        public final int hashCode() {
            String screen = this.screen;
            // A null screen hashes to 0, so OnNavigate() and OnNavigate(null) share a hash and are
            // equal.
            if (screen == null) {
                return 0;
            }
            return screen.hashCode();
        }

        @Override
        public final String toString() {
            return DataClassHelper.finishToString(new StringBuilder("OnNavigate(screen="), this.screen, ')');
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Error extends ProfileEvent {
        public final UiComponent uiComponent;

        /**
         * uiComponent is not checked, but hashCode dereferences it, so it must be non-null before
         * an Error is hashed.
         */
        public Error(UiComponent uiComponent) {
            super(null);
            this.uiComponent = uiComponent;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.uiComponent, (Object) ((Error) obj).uiComponent);
        }

        @Override
        public final int hashCode() {
            // The hash comes only from uiComponent, matching equals, which compares nothing else.
            return this.uiComponent.hashCode();
        }

        @Override
        public final String toString() {
            return DataClassHelper.finishToString(new StringBuilder("Error(uiComponent="), this.uiComponent, ')');
        }
    }

    public ProfileEvent() {
    }

    /**
     * The marker argument is ignored, and this only delegates to the no-argument constructor.
     */
    public ProfileEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
