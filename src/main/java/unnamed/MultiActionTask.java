/*
 * Bundles several unrelated callbacks behind one class. Each method reads owner and payload as the
 * types it needs, so the instance must be built with the owner and payload that match the
 * interface method that will be called. call() switches on kind: it either deletes stored events
 * by id or records one event per map entry. apply() runs inside a database function and loads a
 * batch of event rows together with their metadata. The remaining methods react to a readiness
 * check, a billing query result, a confirmation task and a purchase update, mostly by changing
 * state held by the owner or by posting work to a handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class MultiActionTask implements CriticalSection, Callback, DatabaseFunction, CompletionListener {
    /**
     * kind picks the branch taken in call(); every other method ignores it.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MultiActionTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public Object call() {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 6: {
                Iterable<Long> eventIds = (Iterable<Long>) payload;
                EventStore eventStore = (EventStore) ((EventStoreHolder) owner).primary;
                eventStore.getClass();
                // An empty id collection skips building and running the DELETE entirely.
                if (eventIds.iterator().hasNext()) {
                    // The id list from buildIdList is appended straight to the statement text,
                    // which then runs on the primary store's database.
                    String query = "DELETE FROM events WHERE _id in ".concat(EventStore.buildIdList(eventIds));
                    eventStore.getDatabase().compileStatement(query).execute();
                }
                return null;
            }
            default: {
                // Any kind other than 6 expects a map from key to count and writes one event per
                // entry to the secondary store; an empty map writes nothing.
                Map<String, Integer> counts = (HashMap<String, Integer>) payload;
                for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                    EventStore eventStore = (EventStore) ((EventStoreHolder) owner).secondary;
                    // The Integer value is unboxed and then widened to long, so a null count
                    // throws NullPointerException here.
                    eventStore.recordEvent((long) (int) entry.getValue(), DropReason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
            }
        }
    }

    @Override
    public Object apply(Object database) {
        EventStore store = (EventStore) owner;
        TransportContext context = (TransportContext) payload;
        SQLiteDatabase db = (SQLiteDatabase) database;
        EventStoreConfig config = store.config;
        // Starts with up to loadBatchSize rows for the requested context's own priority.
        ArrayList<EventRow> rows = store.queryEvents(db, context, config.loadBatchSize);
        // Tops up the batch from the same backend and extras at every other priority, in
        // Priority.values() order, each query limited to the slots still free; e.g. a batch size
        // of 100 with 60 rows loaded asks the next priority for 40.
        for (Priority priority : Priority.values()) {
            if (priority != context.priority) {
                int remaining = config.loadBatchSize - rows.size();
                // Once the batch is full, the remaining priorities are not queried.
                if (remaining <= 0) {
                    break;
                }
                EmojiCache ctxBuilder = TransportContext.builder();
                ctxBuilder.setBackendName(context.backendName);
                if (priority == null) {
                    Diagnostics.warn("Null priority");
                    return null;
                }
                ctxBuilder.priority = priority;
                ctxBuilder.extras = context.extras;
                TransportContext newContext = ctxBuilder.build();
                rows.addAll(store.queryEvents(db, newContext, remaining));
            }
        }
        HashMap<Long, Set<MetadataEntry>> metadataMap = new HashMap<Long, Set<MetadataEntry>>();
        // Builds one WHERE clause listing every loaded event id, e.g. rows 3, 7 and 9 give
        // event_id IN (3,7,9), so all metadata comes back in a single query.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < rows.size(); ++i) {
            sb.append(rows.get(i).eventId);
            if (i < rows.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
        	while(cursor.moveToNext()) {
            	long eventId = cursor.getLong(0);
            	// Groups the metadata rows into one set per event id, created the first time that
            	// id is seen.
            	Set<MetadataEntry> metadata = metadataMap.get(eventId);
            	if (metadata == null) {
                	metadata = new HashSet<MetadataEntry>();
                	metadataMap.put(eventId, metadata);
            	}
            	MetadataEntry meta = new MetadataEntry(cursor.getString(1), cursor.getString(2));
            	metadata.add(meta);
        	}
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        // Rows that have metadata are replaced in place through the iterator, which keeps the list
        // order; rows without metadata stay exactly as loaded.
        ListIterator<EventRow> it = rows.listIterator();
        while (it.hasNext()) {
            EventRow row = it.next();
            long eventId = row.eventId;
            if (metadataMap.containsKey(eventId)) {
                // The rebuilt source is the original source with each metadata name and value
                // added through its builder, under the same id and context.
                EventBuilder eb = row.source.newBuilder();
                Set<MetadataEntry> metadata = metadataMap.get(eventId);
                for (MetadataEntry meta_entry : metadata) {
                    eb.add(meta_entry.name, meta_entry.value);
                }
                EventRow newRow = new EventRow(eventId, row.context, eb.build());
                it.set(newRow);
            }
        }
        return rows;
    }

    @Override
    public boolean isReady() {
        RetryState retry = (RetryState) owner;
        Backoff res = (Backoff) payload;
        // Readiness is worked out once and cached in retry.ready; once it is true, later calls
        // return it without recomputing.
        if(!retry.ready) {
            retry.prepare();
            // prepare() runs first, then the next attempt is derived from the retry's start time
            // and the previous nextAttempt.
            res.nextAttempt = Backoff.nextDelay(retry.startTime, res.nextAttempt);
            // Ready means the deadline has not yet elapsed at nextAttempt plus delay.
            retry.ready = !retry.hasElapsed(retry.deadline, res.nextAttempt + res.delay);
        }
        return retry.ready;
    }
    public void onPurchaseResult(Response response, ItemList list) {
      BillingManager manager = (BillingManager) owner;
      Entry state = manager.billingState;
      // The Activity may be null: with one, a found product launches the billing flow and failures
      // set the phase to Ready; without one, the current phase is kept.
      Activity activity = (Activity) this.payload;
      response.getClass();
      switch (response.responseCode) {
        // Only code 0 reads the returned items, and the first item, if there is one, becomes the
        // product.
        case 0:
          list.items.getClass();
          ProductDetails details = (ProductDetails) ListUtils.firstOrNull(list.items);
          if (details != null) {
            manager.productDetails = details;
            BillingStatus current = (BillingStatus) state.getValue();
            OfferDetails offer = details.getOffer();
            // Stores the offer's price, or null when there is no offer, in a copy of the current
            // status; the other nulls and the trailing mask go to BillingStatus.copy unchanged.
            state.setValue(null, BillingStatus.copy(current, null, offer != null ? offer.price : null, null, 5));
            if (activity != null) {
              manager.launchBillingFlow(activity, details);
            }
          }
          else {
            BillingStatus status = (BillingStatus) state.getValue();
            BillingPhase targetPhase;
            if (activity == null) {
              targetPhase = ((BillingStatus) state.getValue()).phase;
            }
            else {
              targetPhase = BillingPhase.Ready;
            }
            // An empty item list on code 0 is reported as ProductUnavailable.
            state.setValue(null, BillingStatus.copy(status, targetPhase, null, BillingError.ProductUnavailable, 2));
          }
          break;
        default: {
          BillingStatus status = (BillingStatus) state.getValue();
          BillingPhase targetPhase;
          if (activity == null) {
            targetPhase = ((BillingStatus) state.getValue()).phase;
          }
          else {
            targetPhase = BillingPhase.Ready;
          }
          BillingError errorCode;
          // Maps each non-zero response code to a BillingError; codes not listed become Unknown.
          switch (response.responseCode) {
            case 0:
            case 7:
              errorCode = BillingError.None;
              break;
            case 1:
              errorCode = BillingError.Canceled;
              break;
            case -2:
            case 3:
              errorCode = BillingError.BillingUnavailable;
              break;
            case -1:
            case -3:
            case 2:
              errorCode = BillingError.Network;
              break;
            case 4:
              errorCode = BillingError.ProductUnavailable;
              break;
            case 5:
              errorCode = BillingError.Developer;
              break;
            case 12:
              errorCode = BillingError.Network;
              break;
            case 8:
              errorCode = BillingError.ProductUnavailable;
              break;
            default:
              errorCode = BillingError.Unknown;
              break;
          }
          BillingError error = errorCode;
          state.setValue(null, BillingStatus.copy(status, targetPhase, null, error, 2));
          break;
        }
      }
    }
    @Override
    public void accept(Event4 task) {
      ConfirmationHost info = (ConfirmationHost) this.owner;
      Activity origin = (Activity) this.payload;
      task.getClass();
      // A failed task is ignored, so nothing is launched and no state changes.
      if (task.isSuccessful()) {
        PendingConfirmation pending = (PendingConfirmation) task.getResult();
        // When the confirmation is already completed, a new Event4 is marked done with a null
        // result under its lock and its queue is drained, so no dialog is shown.
        if (((ConfirmationInfo) pending).completed) {
          Event4 t = new Event4();
          synchronized (t.lock) {
            t.clearState();
            t.done = true;
            t.result = null;
          }
          SelectionLayout queue = (SelectionLayout) t.queue;
          queue.drain(t);
          return;
        }
        // Otherwise the confirmation intent is launched through PlayCoreDialogWrapperActivity,
        // passing the origin window's system UI visibility flags and a result receiver bound to
        // the host's handler.
        Intent bridge = new Intent(origin, PlayCoreDialogWrapperActivity.class);
        bridge.putExtra("confirmation_intent", ((ConfirmationInfo)pending).intent);
        bridge.putExtra("window_flags", origin.getWindow().getDecorView().getWindowSystemUiVisibility());
        bridge.putExtra("result_receiver", new ResultReceiverAdapter((Handler) info.handler, new ResultSink()));
        origin.startActivity(bridge);
      }
    }
    /** postResult under the name the billing client answers a purchases query by. */
    public void e(Response response, List list) {
      this.postResult(response, list);
    }

    public void postResult(Response response, List list) {
      BillingManager manager = (BillingManager) this.owner;
      Action2 callback = (Action2) this.payload;
      // Both arguments are null-checked here, then the update is posted to the manager's main
      // handler, so the callback runs later on that handler rather than inside this call.
      response.getClass();
      list.getClass();
      manager.mainHandler.post(new PurchaseUpdateTask(response, list, manager, callback, 0));
    }
}
