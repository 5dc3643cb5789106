// Stand-in for WorkManager's ListenableWorker.Result.Retry.
package androidx.work;

public class RetryResult {
}
