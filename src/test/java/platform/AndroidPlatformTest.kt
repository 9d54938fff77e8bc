/*
 * Checks AndroidPlatform on a plain JVM: none of its socket adapters claims a JDK socket, so TLS
 * extension setup leaves the socket alone and no protocol is reported. The chain cleaner built
 * from a default trust manager is the Android one.
 */
package platform

import androidx.test.ext.junit.runners.AndroidJUnit4
import okhttp3.Protocol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@RunWith(AndroidJUnit4::class)
class AndroidPlatformTest {
    @Test
    fun socketsNoAdapterClaimsAreLeftAlone() {
        val platform = AndroidPlatform()
        // not a Dalvik VM: the Play, Conscrypt and BouncyCastle adapters, deferred, claim no JDK socket
        assertEquals(3, platform.socketAdapters.size)
        // An unconnected socket from the JDK's default TLS context, of a kind no adapter supports.
        val socket = SSLContext.getDefault().socketFactory.createSocket() as SSLSocket
        platform.configureTlsExtensions(socket, "localhost", listOf(Protocol.HTTP_1_1))
        assertNull(platform.getSelectedProtocol(socket))
        assertTrue(platform.isCleartextTrafficPermitted("127.0.0.1"))
    }

    @Test
    fun chainCleanerUsesTheTrustManagerExtensions() {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // A null key store makes the factory use the platform's default trust anchors.
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        assertEquals("AndroidCertificateChainCleaner",
            AndroidPlatform().buildCertificateChainCleaner(trustManager).javaClass.simpleName)
    }
}
