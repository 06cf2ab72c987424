/*
 * Runs submitted Runnables on one shared thread pool, reached through getInstance. The holder
 * class builds the single instance on the first getInstance call. The private constructor wires a
 * ThreadPoolExecutor to an unbounded LinkedBlockingQueue and to a factory that numbers its
 * threads. execute rejects null and passes every other task straight to that pool.
 */
package club.zenvotor.yiguan.data.executor;

import club.zenvotor.yiguan.domain.executor.TaskRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * {@link Runnable} 接受、执行器
 *
 */

public class TaskExecutor implements TaskRunner {

    // CPU 核数
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    // 核心线程数
    private static final int CORE_POOL_SIZE = Math.max(CPU_COUNT / 2, 2);

    // 线程池中最大线程数
    private static final int MAX_POOL_SIZE = Math.max(CPU_COUNT / 2, 2);

    /**
     * 空闲时间单位
     */
    // 线程池中非核心线程空闲的存活时间 秒
    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    /**
     * 等待队列
     */
    // 线程池中的任务队列
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    /**
     * 线程工厂
     */
    // 线程工厂
    private final ThreadFactory threadFactory = new NetThreadFactory();
    /**
     * 真正的任务执行者
     */
    // 线程池，任务队列是一个 LinkedBlockingQueue
    private final ThreadPoolExecutor executor;


    public static TaskExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private final static TaskExecutor INSTANCE = new TaskExecutor();
    }

    private TaskExecutor() {
        // 实例化线程池，可以查看 ThreadPoolExecutor 的各个参数的含义，根据自己的需求进行调整
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                10L, KEEP_ALIVE_UNIT, workQueue, threadFactory);
    }

    @Override
    public void execute(Runnable runnable) {
        // Fails fast on null with IllegalArgumentException before the pool sees the task.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }

        // 交给 ThreadPoolExecutor 执行
        executor.execute(runnable);
    }

    /**
     * 线程工厂，用来按规则产生线程
     */
    private static class NetThreadFactory implements ThreadFactory {
        private int threadCount = 0;

        @Override
        public Thread newThread(Runnable r) {
            // The post-increment names threads net_0, net_1 and so on, in the order the pool asks
            // for them.
            return new Thread(r, "net_" + threadCount++);
        }
    }
}
