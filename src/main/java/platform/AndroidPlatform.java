/*
 * Android TLS support that, when built, gathers the socket adapters this runtime supports. It then
 * hands TLS extension setup and protocol reading to the first adapter that matches a given socket.
 * Certificate chain cleaning uses Android trust manager extensions when they accept the trust
 * manager, and otherwise falls back to a trust-root index. Whether cleartext is permitted is
 * answered by the system network security policy for each hostname.
 */
package platform;

import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import okhttp3.internal.tls.BasicCertificateChainCleaner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

import okhttp3.internal.tls.CertificateChainCleaner;

public final class AndroidPlatform extends Platform {
    public static final AndroidPlatform INSTANCE = null;
    /**
     * True only when running on Android at SDK level 29 or higher.
     */
    public static final boolean isAlpnSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    /**
     * Supported adapters in priority order; both socket lookups below take the first one whose
     * matchesSocket returns true.
     */
    public final List<SocketAdapter> socketAdapters;

    public AndroidPlatform() {
        SocketAdapter socketAdapter = null;
        // The Android 10 adapter is added only on a Dalvik VM at SDK 29 or higher; otherwise its
        // slot stays null and filterNotNull drops it.
        boolean android10Supported = Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29;
        if (android10Supported) {
            socketAdapter = new Android10SocketAdapter();
        }
        // Array order sets priority: the Android 10 adapter if present, then the deferred Play
        // provider, Conscrypt and BouncyCastle adapters.
        List allAdapters = ArraysKt.filterNotNull(new SocketAdapter[]{socketAdapter,
                new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()),
                new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())});
        // Keep only the adapters that are supported on this runtime.
        ArrayList arrayList = new ArrayList();
        for (Object element : allAdapters) {
            if (((SocketAdapter) element).isSupported()) {
                arrayList.add(element);
            }
        }
        this.socketAdapters = arrayList;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions trustManagerExtensions = null;
        // The extensions constructor throws IllegalArgumentException for a trust manager it cannot
        // wrap; that exception is caught so the basic cleaner below is used instead.
        try {
            trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
        }
        if (trustManagerExtensions != null) {
            return new AndroidCertificateChainCleaner(trustManager, trustManagerExtensions);
        }
        return new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator<SocketAdapter> it = this.socketAdapters.iterator();
        SocketAdapter socketAdapter;
        while (true) {
            if (!it.hasNext()) {
                socketAdapter = null;
                break;
            }
            SocketAdapter candidate = it.next();
            if (candidate.matchesSocket(sslSocket)) {
                socketAdapter = candidate;
                break;
            }
        }
        // With no matching adapter the socket is left without TLS extensions and no error is
        // raised.
        if (socketAdapter == null) {
            return;
        }
        socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Iterator<SocketAdapter> it = this.socketAdapters.iterator();
        SocketAdapter socketAdapter;
        while (true) {
            if (!it.hasNext()) {
                socketAdapter = null;
                break;
            }
            SocketAdapter candidate = it.next();
            if (candidate.matchesSocket(sslSocket)) {
                socketAdapter = candidate;
                break;
            }
        }
        // Null means no adapter claims this socket, so no protocol is reported.
        if (socketAdapter == null) {
            return null;
        }
        return socketAdapter.getSelectedProtocol(sslSocket);
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean isCleartextTrafficPermitted(String hostname) {
        // hostname must be non-null; the answer comes from the device's network security policy.
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
