package app.mapper2;

import com.lcw.feature.precheckout.domain.model.home.PopularTagProductsUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel;
import com.lcw.feature.product.domain.model.velneRio.VelneRioImageURLListUiModel;
import com.lcw.feature.product.domain.model.velneRio.VelneRioUiModel;
import com.lcw.feature.product.domain.model.widget.RecommendationInfoUiModel;
import com.lcw.feature.product.domain.model.widget.WidgetUiModel;

import java.util.ArrayList;
import java.util.List;

import app.fonts.TypefaceLoader;
import app.immutable.CollectionUtils;
import app.immutable.EmptyLists;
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

public final class HomeMapper extends TypefaceLoader {
    public final ModelMapper owner;

    public HomeMapper(ModelMapper owner) {
        super(0);
        this.owner = owner;
    }

    public static SliderProductsUiModel toSliderProducts(WidgetUiModel widgetUiModel) {
        String widgetTitle = widgetUiModel.widgetTitle;
        Integer count = widgetUiModel.count;
        List items = widgetUiModel.items;
        // Each missing value gets a default: a null title becomes "", a null count becomes 0 and
        // null items become the shared empty list. Recommendation info passes through and may be
        // null.
        return new SliderProductsUiModel(widgetTitle == null ? "" : widgetTitle, count != null ? count.intValue() : 0,
                items == null ? EmptyLists.INSTANCE : items, widgetUiModel.recommendationInfoUiModel);
    }

    public PopularTagProductsUiModel toPopularTagProducts(PopularTagProducts popularTagProducts) {
        long pageId = MetadataDecoder.orZero(popularTagProducts != null ? popularTagProducts.pageId : null);
        List products;
        ArrayList items;
        // Each product is built by toProductItem and then wrapped by toProductBox. A null wrapper
        // or null product list yields a new empty ArrayList, never null.
        if (popularTagProducts != null && (products = popularTagProducts.products) != null) {
            // The size only pre-sizes the list and does not limit how many items are added.
            ArrayList destination = new ArrayList<>(CollectionUtils.sizeOrDefault(products, 10));
            for (Object item : products) {
                ProductDto product = (ProductDto) item;
                ModelMapper mapper = owner;
                destination.add(ModelMapper.toProductBox(mapper, mapper.toProductItem(product)));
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
        if (velneRioProductsResponse != null && (products = velneRioProductsResponse.products) != null) {
            ArrayList destination = new ArrayList<>(CollectionUtils.sizeOrDefault(products, 10));
            int size = products.size();
            int i = 0;
            while (i < size) {
                Object item = products.get(i);
                i++;
                ProductDto product = (ProductDto) item;
                ModelMapper mapper = owner;
                destination.add(ModelMapper.toProductBox(mapper, mapper.toProductItem(product)));
            }
            items = CommonUtils.toArrayList(destination);
        } else {
            items = new ArrayList<>();
        }
        ImageURLList imageUrlList;
        if (velneRioProductsResponse != null) {
            imageUrlList = velneRioProductsResponse.imageUrlList;
        } else {
            imageUrlList = null;
        }
        // Order matters here: smallUrls still holds the empty list when it becomes the fallback
        // for largeUrls. Missing large URLs therefore give an empty list, not the small URLs.
        List smallUrls = EmptyLists.INSTANCE;
        List largeUrls;
        if (imageUrlList == null || (largeUrls = imageUrlList.extraLargeImageUrl) == null) {
            largeUrls = smallUrls;
        }
        if (imageUrlList != null) {
            List smallImageUrl = imageUrlList.smallImageUrl;
            if (smallImageUrl != null) {
                smallUrls = smallImageUrl;
            }
        }
        VelneRioImageURLListUiModel uiImages = new VelneRioImageURLListUiModel(largeUrls, smallUrls);
        String encodedShareUrl = "";
        String shareUrl;
        // Both share fields fall back to "" independently, so one can be set while the other is
        // empty.
        if (velneRioProductsResponse == null || (shareUrl = velneRioProductsResponse.shareUrl) == null) {
            shareUrl = "";
        }
        if (velneRioProductsResponse != null) {
            String shareText = velneRioProductsResponse.encodedShareUrl;
            if (shareText != null) {
                encodedShareUrl = shareText;
            }
        }
        return new VelneRioUiModel(items, uiImages, shareUrl, encodedShareUrl);
    }

    /**
     * A missing response or result gives a WidgetUiModel with all four values null.
     */
    public WidgetUiModel toWidgetUiModel(WidgetRecommendationEmptySearchResponse widgetRecommendationEmptySearchResponse) {
        if (widgetRecommendationEmptySearchResponse != null) {
            WidgetInfoResult widget = widgetRecommendationEmptySearchResponse.result;
            if (widget != null) {
                String title = widget.widgetTitle;
                Integer count = widget.count;
                List items = widget.items;
                ArrayList destination;
                if (items != null) {
                    destination = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                    for (Object item : items) {
                        ProductDto product = (ProductDto) item;
                        ModelMapper mapper = owner;
                        destination.add(ModelMapper.toProductBox(mapper, mapper.toProductItem(product)));
                    }
                } else {
                    // Unlike the other mappers, null items stay null here instead of becoming an
                    // empty list.
                    destination = null;
                }
                RecommendationInfoModel recommendationInfoModel = widget.recommendationInfoModel;
                if (recommendationInfoModel == null) {
                    // A missing recommendation block still yields a RecommendationInfoUiModel,
                    // with null icon, title and text.
                    return new WidgetUiModel(count, destination, title, new RecommendationInfoUiModel(null, null, null));
                }
                return new WidgetUiModel(count, destination, title, new RecommendationInfoUiModel(recommendationInfoModel.iconUrl,
                        recommendationInfoModel.title, recommendationInfoModel.text));
            }
        }
        return new WidgetUiModel(null, null, null, null);
    }

    public VelneRioUiModel toVelneRioDetail(CombineDetailResponse combineDetailResponse) {
        String emptyText = "";
        // A null response gives an empty product list and empty share strings.
        if (combineDetailResponse == null) {
            ArrayList list = new ArrayList<>();
            VelneRioImageURLListUiModel images = new VelneRioImageURLListUiModel(3, null);
            return new VelneRioUiModel(list, images, "", "");
        }
        // A non-null response must carry a non-null result, because result is read without a
        // check.
        CombineDetailResult result = combineDetailResponse.result;
        List products = result.products;
        ArrayList list;
        if (products != null) {
            ArrayList destination = new ArrayList<>(CollectionUtils.sizeOrDefault(products, 10));
            for (Object item : products) {
                ProductDto product = (ProductDto) item;
                ModelMapper mapper = owner;
                destination.add(ModelMapper.toProductBox(mapper, mapper.toProductItem(product)));
            }
            list = CommonUtils.toArrayList(destination);
        } else {
            list = new ArrayList<>();
        }
        String headerImageUrl = result.headerImageUrl;
        // The image list always has exactly one entry, with "" standing for a missing header
        // image.
        ArrayList imageUrls = CollectionUtils.arrayListOf(new String[]{headerImageUrl == null ? "" : headerImageUrl});
        VelneRioImageURLListUiModel images = new VelneRioImageURLListUiModel(2, imageUrls);
        String sharingUrl = result.sharingUrl;
        // Both share fields get the same value: sharingUrl, or "" when it is null.
        String shareUrl = sharingUrl == null ? "" : sharingUrl;
        String safeShare = sharingUrl != null ? sharingUrl : emptyText;
        return new VelneRioUiModel(list, images, shareUrl, safeShare);
    }
}
