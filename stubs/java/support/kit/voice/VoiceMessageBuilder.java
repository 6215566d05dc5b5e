package support.kit.voice;

/**
 * Stand-in for the payment-announcement voice kit (no library served): builds a VoiceMessage.
 */
public class VoiceMessageBuilder {
    private String mode;
    private String content;

    public VoiceMessageBuilder setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public VoiceMessageBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public VoiceMessage build() {
        return new VoiceMessage(mode, content);
    }
}
