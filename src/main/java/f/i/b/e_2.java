/*
 * Static helpers that build and throw exceptions after trimming their own frames from the stack
 * trace, plus a null-safe equality test.
 */
package f.i.b;

import java.util.Arrays;

public class e_2 {


	public static void b(Object parameter, String message) {
		
		if (parameter == null) {
			
			IllegalStateException e = new IllegalStateException(message + " must not be null");
			c(e);
			throw e;
		}
	}
	
	/**
	 * Finds the last frame whose class is e_2 and keeps only the frames after it. With the frames
	 * [e_2.b, Caller.run, main], start is 1, so the trace begins at Caller.run. With no matching
	 * frame, start is 0 and nothing is removed.
	 */
	public static <T extends Throwable> T c(T throwable) {
		
		String name = e_2.class.getName();
		StackTraceElement[] stackTrace = throwable.getStackTrace();
		int size = stackTrace.length;
		int lastIntrinsic = -1;
		for (int i = 0; i < size; i++) {
			if (name.equals(stackTrace[i].getClassName())) {
				lastIntrinsic = i;
			}
		}

		int start = lastIntrinsic + 1;
		throwable.setStackTrace(Arrays.copyOfRange(stackTrace, start, size));
		return throwable;
	}
	
	public static void d() {
		
		f.a_2 e = new f.a_2();
		c(e);
		throw e;
	}
	

	public static boolean a(Object first, Object second) {
		return (first == null ? second == null : first.equals(second));
	}

	public static void e(String parameterName) {
		
		// The fourth element of the current thread's trace supplies the class and method named in
		// the message.
		StackTraceElement stackFrame = Thread.currentThread().getStackTrace()[3];
		String className = stackFrame.getClassName();
		String methodName = stackFrame.getMethodName();
		IllegalArgumentException e = new IllegalArgumentException("Parameter specified as non-null is null: "+
				"method " + className + "." + methodName + ", parameter " + parameterName);
		
		c(e);
		throw e;
	}
}
