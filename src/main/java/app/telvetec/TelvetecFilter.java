/*
 * Flags story items by checking product groups against the keys of a lazily supplied map.
 * applyTelvetecFlags makes two passes over the groups that are not AUTOMATED_TELVETEC. The first
 * pass refills selectedSet with one GroupProductInformation per product and collects the first
 * product's storyId from each group where no sku is a key of idMap. The second pass sets each
 * item's telvetec flag to whether its id is among those collected story ids.
 */
package app.telvetec;

import com.fentavio.peltedor.StoryGroupType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.immutable.CollectionUtils;
import collections.IterableUtils;
import screen.scaling.LazyValue;
import app.peltedor.model.GroupProductInformation;
import app.peltedor.model.ProductInformation;
import app.peltedor.model.StoryGroupItem;
import app.peltedor.model.PeltedorItem;

public final class TelvetecFilter
{	
	public LazyValue productIds;
	public LazyValue idMap;
	public LazyValue selectedSet;
	public LazyValue pendingSet;

	/**
	 * Refills the selected set from the product groups of all non-automated groups and
	 * flags each item whose id belongs to a product group that has no key in idMap.
	 */
	public final void applyTelvetecFlags(List<StoryGroupItem> groups) {
		// The set is cleared before the null check, so null groups leave selectedSet empty and no
		// item is touched.
		LazyValue selectedSet = this.selectedSet;
		((Set) selectedSet.getValue()).clear();

		Set<String> hashSet = new LinkedHashSet<>();

		if (groups != null) {
			for (StoryGroupItem group : groups) {
				if (group.type == StoryGroupType.AUTOMATED_TELVETEC) {
					continue;
				}
				Iterable products = group.products;
				if (products == null) {
					continue;
				}
				// The label lets a matching sku skip the rest of the group, including the storyId
				// lookup.
				productGroups:
				for (List productGroup : (Iterable<List>) products) {
					Set selected = (Set) selectedSet.getValue();
					ArrayList<GroupProductInformation> groupProducts = new ArrayList<>(IterableUtils.collectionSizeOrDefault(productGroup, 10));
					for (ProductInformation product : (List<ProductInformation>) productGroup) {
						groupProducts.add(new GroupProductInformation(product.productId, product.productGroupId, product.sku));
					}
					// Every product is added to selectedSet, even in groups that the sku check
					// below then skips.
					selected.addAll(groupProducts);

					// Example: a group [A with sku s1, B with sku s2] adds A's storyId when
					// idMap's keys are {s3}, but adds nothing when they are {s2}.
					if (!productGroup.isEmpty()) {
						for (ProductInformation product : (List<ProductInformation>) productGroup) {
							if (CollectionUtils.contains(((Map) idMap.getValue()).keySet(), product.sku)) {
								continue productGroups;
							}
						}
					}

					ProductInformation first = (ProductInformation) CollectionUtils.firstOrNull(productGroup);
					if (first == null) {
						continue;
					}
					String storyId = first.storyId;
					if (storyId == null) {
						continue;
					}
					hashSet.add(storyId);
				}
			}
		}
		if (groups != null) {
			for (StoryGroupItem group : groups) {
				if (group.type == StoryGroupType.AUTOMATED_TELVETEC) {
					continue;
				}
				for (PeltedorItem item : (List<PeltedorItem>) group.items) {
					// The flag is overwritten in both directions, so an item flagged by an earlier
					// call is reset to false when it no longer matches.
					item.telvetec = hashSet.contains(item.id);
				}
			}
		}
	}
}
