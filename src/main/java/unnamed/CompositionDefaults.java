/*
 * Supplies fallback values for composition locals, one per kind. Kinds 0 to 11, kind 21 and the
 * default fail because nothing was provided. Most other kinds build a fresh value on every call.
 * Kind 16 starts a new background thread each time and returns a Handler on its looper, and kind
 * 17 builds a 65536-entry char table from LookupTables.table.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class CompositionDefaults implements ActionCallback {
	
	public final int kind;
	
	public CompositionDefaults(int kind) {
		this.kind = kind;
	}
	
   @Override
   public final Object invoke() {
   	
   	int kind = this.kind;
   	switch (kind) {
	   case 0:
		   // If reportMissing returns normally, throw null raises a NullPointerException.
		   CompositionKeys.reportMissing("LocalFocusManager");
		   throw null;
	   
	   case 1:
		   CompositionKeys.reportMissing("LocalFontFamilyResolver");
		   throw null;
	   
	   case 2:
		   CompositionKeys.reportMissing("LocalFontLoader");
		   throw null;
	   
	   case 3:
		   CompositionKeys.reportMissing("LocalHapticFeedback");
		   throw null;
	   
	   case 4:
		   CompositionKeys.reportMissing("LocalInputManager");
		   throw null;
	   
	   case 5:
		   CompositionKeys.reportMissing("LocalLayoutDirection");
		   throw null;
	   
	   case 6:
		   CompositionKeys.reportMissing("LocalProvidableLocaleList");
		   throw null;
	   
	   case 7:
		   CompositionKeys.reportMissing("LocalTextToolbar");
		   throw null;
	   
	   case 8:
		   CompositionKeys.reportMissing("LocalUriHandler");
		   throw null;
	   
	   case 9:
		   CompositionKeys.reportMissing("LocalViewConfiguration");
		   throw null;
	   
	   case 10:
		   CompositionKeys.reportMissing("LocalWindowInfo");
		   throw null;
	   
	   case 11:
		   DebugLog.fail("Unexpected call to default provider");
		   throw new ParcelException();
	   
	   case 12:
		   // Each call makes its own state object, starting at false.
		   return StorageUtilsKt.mutableStateOf(Boolean.FALSE);
		
	   case 13:
		   return StorageUtilsKt.mutableStateOf(Boolean.FALSE);
		   
	   case 14:
		   return Boolean.TRUE;
		   
	   case 15:
		   return StorageUtilsKt.mutableStateOf(Boolean.FALSE);
	   
	   case 16: {
		   VolumeManager manager = DriveDocumentsProvider.mountRegistry;
		   // The thread is started and nothing here quits it, so every call leaves one more thread
		   // running.
		   HandlerThread thread = new HandlerThread("ntfsforge-io");
	        thread.start();
	        Looper looper = thread.getLooper();
		   return new Handler(looper);
	   }
	   
	   case 17: {
		   // Table entries are little-endian chars; 0xFFFF is followed by a count of positions to skip
		   byte[] encodingTableLite = LookupTables.table;
		   // Positions the table never writes keep their own index, so i maps to i by default.
		   char[] uTableLite = new char[65536];
		   for (int i = 0; i < 65536; i++) {
			   uTableLite[i] = (char) i;
		   }
		   int index = 0;
		   int charIndex = 0;
		   // Stops when fewer than two bytes remain or when all 65536 positions are filled.
		   while (index + 1 < encodingTableLite.length && charIndex < 65536) {
			   int code = ByteBuffer.wrap(encodingTableLite, index, 2)
					   .order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xFFFF;
			   index += 2;
			   // A marker counts only when its count follows, and a final 0xFFFF with no count is
			   // stored as an ordinary char. For instance, a value written at position 0 followed
			   // by the marker and a count of 3 moves the next write to position 4.
			   if (code == 0xFFFF && index + 1 < encodingTableLite.length) {
				   int skip = ByteBuffer.wrap(encodingTableLite, index, 2)
						   .order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xFFFF;
				   charIndex += skip;
				   index += 2;
				   continue;
			   }
			   uTableLite[charIndex++] = (char) code;
		   }
		   return uTableLite;
	   }
	   
	   case 18:
		   // No local of the tree is built with this kind, and its provider is not in the tree.
		   throw new IllegalStateException("CompositionLocal default of kind 18 not present");
	   
	   case 19:
		   return Boolean.FALSE;
	   
	   case 20:
		   return StorageUtilsKt.mutableStateOf(Boolean.FALSE);
	   
	   case 21:
		   throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
	   
	   case 22:
		   // No local of the tree is built with this kind, and its default object is not in the tree.
		   throw new IllegalStateException("CompositionLocal default of kind 22 not present");
		   
	   case 23:
		   return Boolean.FALSE;
	   
	   case 24:
		   return null;
	   
	   case 25:
		   return new Dp2(48.0f);
	   
	   case 26:
		   return new LayoutNode(3);
	   
	   case 27:
		   // IntOffset(0, 0), packed (x high, y low) and boxed.
		   return Long.valueOf(0L);
	   
	   case 28:
		   // Monotonic milliseconds, not wall-clock time: a nanoTime of 5000000000 gives 5000.
		   return Long.valueOf(System.nanoTime() / 1000000);
	
		default:
		   throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
   	   }
   }

}
