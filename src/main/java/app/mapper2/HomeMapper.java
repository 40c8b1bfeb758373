/*
 * Converts response objects (popular tag products, VelneRio product sets, widget recommendations
 * and combine details) into UI models. Each ProductDto list read from a response goes through the
 * same two steps on the shared ModelMapper: toProductItem, then toProductBox. Absent responses or
 * fields are usually replaced with defaults such as empty lists, empty strings or EmptyList, but
 * toWidgetUiModel keeps nulls. The instance holds no state beyond the mapper, so its methods can
 * be called in any order.
 */
package app.mapper2;

import com.lcw.feature.precheckout.domain.model.home.PopularTagProductsUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel;
import com.lcw.feature.product.domain.model.velneRio.VelneRioImageURLListUiModel;
import com.lcw.feature.product.domain.model.velneRio.VelneRioUiModel;
import com.lcw.feature.product.domain.model.widget.RecommendationInfoUiModel;
import com.lcw.feature.product.domain.model.widget.WidgetUiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import app.immutable.CollectionUtils;
import app.precheckout.combinelist.CombineDetailResponse;
import app.precheckout.combinelist.CombineDetailResult;
import app.precheckout.home.PopularTagProducts;
import app.shop.model.ImageURLList;
import app.shop.model.VelneRioProductsResponse;
import app.util11.CommonUtils;
import app.util8.MetadataDecoder;

import product.dto.ProductDto;

import widget.RecommendationInfoModel;
import widget.WidgetInfoResult;
import widget.WidgetRecommendationEmptySearchResponse;

public final class HomeMapper {
    /**
     * Shared mapper that turns each ProductDto into an item and then into a product box; it is the
     * only per-instance state.
     */
    public final ModelMapper owner;

    public HomeMapper(ModelMapper owner) {
        this.owner = owner;
    }

    /**
     * Static because it needs no mapper: a null title becomes "", a null count becomes 0 and null
     * items become EmptyList, while the recommendation info is passed on as is, even when it is
     * null.
     */
    public static SliderProductsUiModel toSliderProducts(WidgetUiModel widgetUiModel) {
        String widgetTitle = widgetUiModel.getWidgetTitle();
        Integer count = widgetUiModel.getCount();
        List items = widgetUiModel.getItems();
        return new SliderProductsUiModel(widgetTitle == null ? "" : widgetTitle, count != null ? count.intValue() : 0,
                items == null ? EmptyList.INSTANCE : items, widgetUiModel.getRecommendationInfoUiModel());
    }

    public PopularTagProductsUiModel toPopularTagProducts(PopularTagProducts popularTagProducts) {
        long pageId = MetadataDecoder.orZero(popularTagProducts != null ? popularTagProducts.getPageId() : null);
        List products;
        ArrayList items;
        // A null response and a null product list both yield a new empty ArrayList.
        if (popularTagProducts != null && (products = popularTagProducts.getProducts()) != null) {
            // Presized from collectionSizeOrDefault with 10 as the fallback hint; each element is
            // cast to ProductDto, so a list holding other types throws ClassCastException.
            ArrayList destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(products, 10));
            for (Object item : products) {
                ProductDto product = (ProductDto) item;
                ModelMapper mapper = owner;
                destination.add(mapper.toProductBox(mapper.toProductItem(product)));
            }
            items = CommonUtils.toArrayList(destination);
        } else {
            items = new ArrayList<>();
        }
        return new PopularTagProductsUiModel(pageId, items);
    }

    public VelneRioUiModel toVelneRio(VelneRioProductsResponse velneRioProductsResponse) {
        ArrayList products;
        ArrayList items;
        if (velneRioProductsResponse != null && (products = velneRioProductsResponse.getProducts()) != null) {
            ArrayList destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(products, 10));
            // Indexed loop over the ArrayList; the size is read once, so items added to the list
            // during mapping would be skipped.
            int size = products.size();
            int i = 0;
            while (i < size) {
                Object item = products.get(i);
                i++;
                ProductDto product = (ProductDto) item;
                ModelMapper mapper = owner;
                destination.add(mapper.toProductBox(mapper.toProductItem(product)));
            }
            items = CommonUtils.toArrayList(destination);
        } else {
            items = new ArrayList<>();
        }
        ImageURLList imageUrlList;
        if (velneRioProductsResponse != null) {
            imageUrlList = velneRioProductsResponse.getImageUrlList();
        } else {
            imageUrlList = null;
        }
        // smallUrls starts as EmptyList and also serves as the fallback for largeUrls. largeUrls
        // is settled before smallUrls is reassigned, so a missing extra-large list becomes empty
        // and never takes the small list. Example: extra-large null and small [a] give large []
        // and small [a].
        List smallUrls = EmptyList.INSTANCE;
        List largeUrls;
        if (imageUrlList == null || (largeUrls = imageUrlList.getExtraLargeImageUrl()) == null) {
            largeUrls = smallUrls;
        }
        if (imageUrlList != null) {
            List smallImageUrl = imageUrlList.getSmallImageUrl();
            if (smallImageUrl != null) {
                smallUrls = smallImageUrl;
            }
        }
        VelneRioImageURLListUiModel uiImages = new VelneRioImageURLListUiModel(largeUrls, smallUrls);
        // The share URL and the encoded share URL fall back to "" independently; a response with
        // only an encoded URL yields shareUrl "" together with that encoded value.
        String encodedShareUrl = "";
        String shareUrl;
        if (velneRioProductsResponse == null || (shareUrl = velneRioProductsResponse.getShareUrl()) == null) {
            shareUrl = "";
        }
        if (velneRioProductsResponse != null) {
            String shareText = velneRioProductsResponse.getEncodedShareUrl();
            if (shareText != null) {
                encodedShareUrl = shareText;
            }
        }
        return new VelneRioUiModel(items, uiImages, shareUrl, encodedShareUrl);
    }

    /**
     * Unlike the other mappers, a null item list stays null here instead of becoming empty, and
     * the title and count are passed on even when they are null.
     */
    public WidgetUiModel toWidgetUiModel(WidgetRecommendationEmptySearchResponse widgetRecommendationEmptySearchResponse) {
        if (widgetRecommendationEmptySearchResponse != null) {
            WidgetInfoResult widget = widgetRecommendationEmptySearchResponse.getResult();
            if (widget != null) {
                String title = widget.getWidgetTitle();
                Integer count = widget.getCount();
                List items = widget.getItems();
                ArrayList destination;
                if (items != null) {
                    destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                    for (Object item : items) {
                        ProductDto product = (ProductDto) item;
                        ModelMapper mapper = owner;
                        destination.add(mapper.toProductBox(mapper.toProductItem(product)));
                    }
                } else {
                    destination = null;
                }
                RecommendationInfoModel recommendationInfoModel = widget.getRecommendationInfoModel();
                if (recommendationInfoModel == null) {
                    // A result without recommendation info still gets an info object whose three
                    // fields are null.
                    return new WidgetUiModel(count, destination, title, new RecommendationInfoUiModel(null, null, null));
                }
                return new WidgetUiModel(count, destination, title, new RecommendationInfoUiModel(recommendationInfoModel.getIconUrl(),
                        recommendationInfoModel.getTitle(), recommendationInfoModel.getText()));
            }
        }
        // A null response or a null result gives a model whose fields, the info object included,
        // are all null.
        return new WidgetUiModel(null, null, null, null);
    }

    public VelneRioUiModel toVelneRioDetail(CombineDetailResponse combineDetailResponse) {
        String emptyText = "";
        // A null response yields an empty list, an image model from its no-argument constructor
        // and two empty share strings.
        if (combineDetailResponse == null) {
            ArrayList list = new ArrayList<>();
            VelneRioImageURLListUiModel images = new VelneRioImageURLListUiModel();
            return new VelneRioUiModel(list, images, "", "");
        }
        CombineDetailResult result = combineDetailResponse.getResult();
        List products = result.getCombineProducts();
        ArrayList list;
        if (products != null) {
            ArrayList destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(products, 10));
            for (Object item : products) {
                ProductDto product = (ProductDto) item;
                ModelMapper mapper = owner;
                destination.add(mapper.toProductBox(mapper.toProductItem(product)));
            }
            list = CommonUtils.toArrayList(destination);
        } else {
            list = new ArrayList<>();
        }
        String headerImageUrl = result.getCombineDetailHeaderImageURL();
        // The header image list always holds exactly one entry, which is "" when the header URL is
        // null.
        ArrayList imageUrls = kotlin.collections.CollectionsKt.arrayListOf(new String[]{headerImageUrl == null ? "" : headerImageUrl});
        VelneRioImageURLListUiModel images = new VelneRioImageURLListUiModel(imageUrls, EmptyList.INSTANCE);
        // Both share fields take the same sharing URL, each falling back to "", so they are always
        // equal in this mapping.
        String sharingUrl = result.getCombineSharingURL();
        String shareUrl = sharingUrl == null ? "" : sharingUrl;
        String safeShare = sharingUrl != null ? sharingUrl : emptyText;
        return new VelneRioUiModel(list, images, shareUrl, safeShare);
    }
}
