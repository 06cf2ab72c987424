package club.zenvotor.yiguan.im.thread

import android.os.HandlerThread

/** The thread that writes to the IM socket. */
class WorkerThread : HandlerThread("im-worker")
