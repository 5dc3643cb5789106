// Stand-in for ktor's PipelineContext: the context and subject of a pipeline run, and the calls that run the rest of
// the pipeline.
package pipeline

abstract class PipelineContext {
    abstract val context: Any
    abstract val subject: Any

    abstract suspend fun proceed(): Any

    abstract suspend fun proceedWith(subject: Any): Any
}
