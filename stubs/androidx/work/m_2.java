// Stand-in for R8's short name of WorkManager's ListenableWorker.Result.Retry.
package androidx.work;

public class m_2 {
}
