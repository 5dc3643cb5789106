package app.coroutine

import app.fields.ClientEvents

import jobs.CompletedExceptionally
import jobs.HandleDisposer
import jobs.Job
import jobs.JobImpl
import jobs.JobKey

import pipeline.PipelineContext

import replies.ResponseContainer

import requests.JobCompletionHandler
import requests.RequestBuilder
import requests.RequestLifecycle
import requests.RequestTransformer

/** Raises the receive-failure event on the client's monitor when the rest of the pipeline throws, then rethrows. */
fun responseReceiveFailureInterceptor(client: Client): suspend PipelineContext.(ResponseContainer) -> Unit = {
    try {
        // The catch covers failures from every later step of the pipeline.
        proceed()
    } catch (cause: Throwable) {
        val monitor = client.monitor
        val event = ClientEvents.responseReceiveFailed
        (context as ClientCall).response
        // The event is raised before rethrowing, so monitors see the failure even though the
        // caller still gets the original exception.
        monitor.raise(event)
        throw cause
    }
}

/** Runs the rest of the pipeline in a job tied to both the request's execution context and the client's job. */
fun requestLifecycleInterceptor(client: Client): suspend PipelineContext.(Any) -> Unit = {
    val executionJob = JobImpl((context as RequestBuilder).executionContext)
    val parentJob = client.coroutineContext.get(JobKey.key)!! as Job
    // Touches the lifecycle class so it is initialized before the jobs are linked
    RequestLifecycle.logger
    val parentHandle = parentJob.invokeOnCompletion(JobCompletionHandler(executionJob, 1))
    executionJob.invokeOnCompletion(HandleDisposer(parentHandle, 7))
    try {
        (context as RequestBuilder).executionContext = executionJob
        proceed()
    } catch (cause: Throwable) {
        // A failure completes the execution job exceptionally before the finally block runs.
        executionJob.makeCompleting(CompletedExceptionally(false, cause))
        throw cause
    } finally {
        // Runs on both success and failure, so the execution job is always completed when the
        // pipeline returns.
        executionJob.complete()
    }
}

/** Replaces the subject with the transformer's result, or leaves it as is when the transformer returns null. */
fun requestTransformInterceptor(transformer: RequestTransformer): suspend PipelineContext.(Any) -> Unit = {
    val transformed = transformer.transform(context as RequestBuilder, subject)
    if (transformed != null) {
        // When the transformer returns null, the subject is untouched and this step does not call
        // proceedWith.
        proceedWith(transformed)
    }
}
