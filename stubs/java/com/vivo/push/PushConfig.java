/** Stand-in for the vivo push SDK (not served): init options. */
package com.vivo.push;

public class PushConfig {

    public static class Builder {

        public Builder agreePrivacyStatement(boolean agree) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
