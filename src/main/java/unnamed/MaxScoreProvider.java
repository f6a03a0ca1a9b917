/*
 * Finds the item in the owner's list with the highest score and returns that score as a boxed
 * Float. kind chooses the source: 0 reads provider.score() and any other value reads
 * provider.metrics.score(). An empty list returns 0.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxScoreProvider implements ActionCallback {
   public final int kind;
   public final ItemContainer owner;

   public MaxScoreProvider(final ItemContainer owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object findMaxScore() {
      Object best = null;
      ItemContainer owner = this.owner;
      switch (kind) {
         case 0: {
            ArrayList items = (ArrayList) owner.items;
            if (!items.isEmpty()) {
               best = items.get(0);
               float bestScore = ((ScoredItem) best).provider.score();
               int lastIndex = items.size() - 1;
               for (int index = 1; index <= lastIndex; index++) {
                  Object candidate = items.get(index);
                  float score = ((ScoredItem) candidate).provider.score();
                  // With Float.compare the earliest item wins a tie and a NaN score beats any
                  // number; for scores 2, 5, 5 the best stays at index 1 with 5.
                  if (Float.compare(bestScore, score) < 0) {
                     best = candidate;
                     bestScore = score;
                  }
               }
            }

            ScoredItem item = (ScoredItem) best;
            // score() is called again on the winning item, so a score that changes between calls
            // can return a value other than the one compared.
            return item != null ? item.provider.score() : 0.0F;
         }
         default: {
            ArrayList items = (ArrayList) owner.items;
            if (!items.isEmpty()) {
               best = items.get(0);
               float bestScore = ((ScoredItem) best).provider.metrics.score();
               int lastIndex = items.size() - 1;
               for (int index = 1; index <= lastIndex; index++) {
                  Object candidate = items.get(index);
                  float score = ((ScoredItem) candidate).provider.metrics.score();
                  if (Float.compare(bestScore, score) < 0) {
                     best = candidate;
                     bestScore = score;
                  }
               }
            }

            ScoredItem item = (ScoredItem) best;
            return item != null ? item.provider.metrics.score() : 0.0F;
         }
      }
   }
}
