package app.wallet.menu;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Authentication options. getValues lists PasswordAuth then BiometricAuth, and both are singletons
 * compared by identity.
 */
@StabilityInferred(parameters = 0)
public abstract class AuthMethod {
   public static final AuthMethod NONE = null;

   /**
    * The marker argument is never read, and subclasses pass null.
    */
   public AuthMethod(DefaultConstructorMarker marker) {
   }

   /**
    * Read when asked, not when this class is initialised: a subclass touched first initialises
    * this class while its own INSTANCE is still null.
    */
   public static List<AuthMethod> getValues() {
      return CollectionsKt.listOf(new AuthMethod[]{AuthMethod.PasswordAuth.INSTANCE, AuthMethod.BiometricAuth.INSTANCE});
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class PasswordAuth extends AuthMethod {
      public static final AuthMethod.PasswordAuth INSTANCE = new AuthMethod.PasswordAuth();

      public PasswordAuth() {
         super((DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class BiometricAuth extends AuthMethod {
      public static final AuthMethod.BiometricAuth INSTANCE = new AuthMethod.BiometricAuth();

      public BiometricAuth() {
         super((DefaultConstructorMarker)null);
      }
   }
}
