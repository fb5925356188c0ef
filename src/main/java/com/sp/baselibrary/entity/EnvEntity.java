/*
 * Describes one server environment: a display name, protocol, host and port strings, a network
 * flag and the account info kept with it. Equality and hashing depend on the address fields alone,
 * so two entries with different names or accounts still count as the same key in a HashSet or
 * HashMap.
 */
package com.sp.baselibrary.entity;

import java.util.Objects;

/**
 * 服务器环境。equals compares the server address only (protocol, ip2 and port); the account info
 * is compared separately by the callers.
 */
public class EnvEntity {
    private String name;
    private String protocol;
    private String ip2;
    private String port;
    private boolean isNetwork;
    private AccountInfoEntity accountInfo;

    public void setNetwork(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    @Override
    public boolean equals(Object o) {
        // Returns early when both references are the same object; instanceof also rejects null, so
        // equals(null) returns false.
        if (this == o) return true;
        if (!(o instanceof EnvEntity)) return false;
        EnvEntity that = (EnvEntity) o;
        // Objects.equals treats two nulls as equal, so entries with a null port and a matching
        // protocol and host compare equal.
        return Objects.equals(protocol, that.protocol)
                && Objects.equals(ip2, that.ip2)
                && Objects.equals(port, that.port);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps equal entries in the same
        // bucket; changing one method without the other breaks hash collections.
        return Objects.hash(protocol, ip2, port);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getIp2() {
        return ip2;
    }

    public void setIp2(String ip2) {
        this.ip2 = ip2;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public boolean isNetwork() {
        return isNetwork;
    }

    public AccountInfoEntity getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfoEntity accountInfo) {
        this.accountInfo = accountInfo;
    }
}
