package unnamed;

/**
 * RenderFlowEvent alerts subscribers to an event related to the render context. */
public enum RenderFlowEvent
{
    /** The render context was created for the first time. */
    RENDFLOW_FIRST_CREATION,

    /** The render context was recreated after the first creation. */
    RENDFLOW_RECREATED,

    /** The render context is ready to use. */
    RENDFLOW_READY,

    /** The render context became invalid. */
    RENDFLOW_INVALID,

    /** The render resolution changed. */
    RENDFLOW_RESOLUTION_CHANGED
}
