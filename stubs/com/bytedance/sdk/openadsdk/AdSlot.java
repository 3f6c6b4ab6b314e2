// Stand-in for the Pangle ad SDK, which no registry serves: what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            // The stand-in's dialog takes any size.
            return this;
        }

        public Builder setAdCount(int adCount) {
            // The stand-in always loads one ad.
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
