package callback;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Told the result of a task that succeeded.
 */
public interface SuccessListener<T> extends OnSuccessListener<T> {
}
