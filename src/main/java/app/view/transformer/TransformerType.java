package app.view.transformer;

/**
 * Declaration order fixes ordinal() and values() order, so reordering changes both.
 */
public enum TransformerType {


    /**
     * The default transformer.<br/> <br/> description: The default transformer
     */
    Default,
    /**
     * The alpha transformer.<br/> <br/> description: The faded transformer
     */
    Alpha,
    /**
     * The rotate transformer.<br/> <br/> description: The Rotated transformer
     */
    Rotate,
    /**
     * The cube transformer.<br/> <br/> description: The cube transformer
     */
    Cube,
    /**
     * The flip transformer.<br/> <br/> description: The flip transformer
     */
    Flip,

    /**
     * The accordion transformer.<br/> <br/> description: The accordion
     * transformer
     */
    Accordion,
    /**
     * The zoom fade transformer.<br/> <br/> description: The zoomFade
     * transformer
     */
    ZoomFade,
    /**
     * The ZoomCenter transformer.
     */
    ZoomCenter,
    /**
     * The ZoomStack transformer.
     */
    ZoomStack,
    /**
     * The stack transformer.<br/> <br/> description: The stack transformer
     */
    Stack,
    /**
     * The depth transformer.<br/> <br/> description: the depth transformer.
     */
    Depth,

    /**
     * The zoom transformer.
     */
    Zoom,

    /**
     * Scale is the only entry without its own description.
     */
    Scale
}
