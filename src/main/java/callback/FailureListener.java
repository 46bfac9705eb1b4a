package callback;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Told why a task failed.
 */
public interface FailureListener extends OnFailureListener {
}
