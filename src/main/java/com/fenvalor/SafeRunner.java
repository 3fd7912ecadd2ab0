package com.fenvalor;

import java.util.concurrent.Callable;

/**
 * The SafeRunner class is a utility class that provides methods to run code blocks safely,
 * with error handling for any exceptions that may occur during execution.
 */

/*
 * SafeRunner là type class để bao bọc các đoạn mã an toàn.
 * Đoạn mã có thể bị lỗi trong quá trình thực thi mà không làm crash ứng dụng.
 * Lỗi không cần xử lý nhưng cũng không xảy ra vấn đề gì với ứng dụng chính, chỉ phục vụ mục đích tracking
 * Nếu có lỗi cần xử lý, lỗi được ném ra từ method và không bị catch bởi Safe Runner. Các phía sử dụng phải có trách nhiệm catch lỗi.
 * */
public class SafeRunner {

  // kiểu dữ liệu cho type class
  public interface SafeRunnable {
    // method dùng để thực thi đoạn mã trả về void.
    // Các đoạn mã có thể ném ra lỗi trong quá trình thực thi
    void run() throws Throwable;
  }

  // method thực thi safe runner
  public static void run(SafeRunnable safeRunnable) {
    // nếu đoạn mã null, kết thúc method
    if (safeRunnable == null) return;
    // Throwable is caught, not just Exception, so Errors from the block are logged and swallowed
    // too, and the caller always returns normally.
    try {
      // thực thi safe runner
      safeRunnable.run();
    } catch (Throwable throwable) {
      FenvalorSdk.logger.error(throwable, "Error in SDK execution");
    }
  }

  // thực thi đoạn mã có giá trị trả về, trả về defaultValue nếu đoạn mã null hoặc bị lỗi
  public static <T> T call(Callable<T> runnable, T defaultValue) {
    // A null callable returns defaultValue without logging, so callers can't tell a null block
    // from a failed one.
    if(runnable == null) return defaultValue;
    try {
      return runnable.call();
    } catch (Throwable throwable) {
      // Any Throwable thrown by call() is logged and swallowed, and defaultValue is returned in
      // its place.
      FenvalorSdk.logger.error(throwable, "Error in SDK execution");
      return defaultValue;
    }
  }
}
