// thin hand-on to com.google.android.gms.tasks.Task (the task type the sign-in code names).
package b.c.a.b.e;

import com.google.android.gms.tasks.Task;

public class k_2<T> {

    private final Task<T> task;

    public k_2(Task<T> task) {
        this.task = task;
    }

    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }
}
