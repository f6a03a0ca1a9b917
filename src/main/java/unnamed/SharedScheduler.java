package unnamed;

public abstract class SharedScheduler {
    public static final SchedulerHandle sharedScheduler = new SchedulerHandle(new ThreadPoolFactory(24));
}
