package unnamed;

public final class ResourceHolder {
   public int refCount = 0;
   public final z10 listeners = new z10();
   public final mb0 scope;

   public static final ck Defaults = new ck(13);

   public ResourceHolder(mb0 scope) {
      this.scope = scope;
   }
}
