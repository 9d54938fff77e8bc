/*
 * Declares the service-level component, which injects fields into the push-message service.
 */
package app.di;

import com.a2a.wallet.MFirebaseMessagingService;

/** The component of a service: it injects the messaging service. */
public abstract class ServiceComponentBase {
    public abstract void injectFirebaseMessagingService(MFirebaseMessagingService service);
}
