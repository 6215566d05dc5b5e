package support.kit.voice;

/**
 * Stand-in for the payment-announcement voice kit (no library served): one announcement, built by
 * VoiceMessageBuilder. Mode "success" is a received payment, its content the amount.
 */
public class VoiceMessage {
    private final String mode;
    private final String content;

    VoiceMessage(String mode, String content) {
        this.mode = mode;
        this.content = content;
    }

    public String getMode() {
        return mode;
    }

    public String getContent() {
        return content;
    }

    /**
     * The words spoken for this message.
     */
    public String getText() {
        return "success".equals(mode) ? "收款成功" + content + "元" : content;
    }
}
