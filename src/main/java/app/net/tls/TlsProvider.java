/*
 * Defines a TLS socket contract: report support and socket fit, select a protocol, and configure a
 * socket's protocols.
 */
package app.net.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsProvider {

    boolean isSupported();

    boolean isCompatible(SSLSocket sslSocket);

    String selectProtocol(SSLSocket sslSocket);

    void configureProtocols(SSLSocket sslSocket,
                            String protocol,
                            List protocolList);
}
