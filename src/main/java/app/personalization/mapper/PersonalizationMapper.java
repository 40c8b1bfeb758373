/*
 * Turns response DTOs into UI models for two widgets. Each nested DTO field is read null-safely,
 * and each ProductDto goes through the shared ModelMapper in two steps: first toProductItem, then
 * toProductBox. The two methods handle absent data differently. mapZentaRo falls back to an empty
 * item list, while mapCombineWidget passes null lists through. Both replace a missing title with
 * an empty string.
 */
package app.personalization.mapper;

import app.codec2.IntParser;
import app.immutable.CollectionUtils;
import app.mapper2.ModelMapper;
import app.util11.CommonUtils;

import com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel;
import com.lcw.feature.product.domain.model.combinewidget.CombineWidgetUiModel;
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zentaro.ZentaRoInfoResponseDto;
import zentaro.ZentaRoInfoResultDto;

import product.dto.CombineOutFitDto;
import product.dto.CombineOutFitsDto;
import product.dto.ProductDto;

public final class PersonalizationMapper {
    /**
     * Shared by both methods for every ProductDto conversion, so a change here affects both
     * widgets.
     */
    public final ModelMapper converter;

    public PersonalizationMapper(ModelMapper converter) {
        this.converter = converter;
    }

    /**
     * Each field is read again from getResult() under its own null guard. For example, a null
     * response gives a model with count IntParser.toInt(null), an empty product list and an empty
     * title.
     */
    public ZentaRoUiModel mapZentaRo(ZentaRoInfoResponseDto zentaRoInfoResponseDto) {
        ZentaRoInfoResultDto r0;
        Integer numToInt = IntParser.toInt((zentaRoInfoResponseDto == null || (r0 = zentaRoInfoResponseDto.getResult()) == null) ? null : r0.getCount());
        List list = (zentaRoInfoResponseDto == null || (r0 = zentaRoInfoResponseDto.getResult()) == null) ? null : r0.getItems();
        ArrayList list2;
        if (list != null) {
            Iterable toProductItem = (Iterable) list;
            // The list is presized through collectionSizeOrDefault, with 10 as the fallback
            // argument.
            ArrayList list3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(toProductItem, 10));
            Iterator it = toProductItem.iterator();
            while (it.hasNext()) {
                ProductDto productDto = (ProductDto) it.next();
                ModelMapper toProductBox = this.converter;
                // toProductItem runs first and its result feeds toProductBox, so the order of the
                // two calls cannot be swapped.
                list3.add(toProductBox.toProductBox(toProductBox.toProductItem(productDto)));
            }
            // The model receives the list returned by CommonUtils.copyList, not the working list
            // filled above.
            list2 = CommonUtils.copyList(list3);
        } else {
            // A missing item list becomes an empty list, so ZentaRoUiModel never receives null
            // products from this method.
            list2 = new ArrayList();
        }
        String title =
            (zentaRoInfoResponseDto == null || (r0 = zentaRoInfoResponseDto.getResult()) == null) ? null : r0.getWidgetTitle();
        if (title == null) {
            title = "";
        }
        return new ZentaRoUiModel(numToInt, list2, title);
    }

    /**
     * Unlike mapZentaRo, a null DTO or a null outfit list leaves the outfit list null. For
     * example, a DTO with two outfits where the second has null products yields two
     * CombineOutFitsUiModel entries, the second holding a null product list.
     */
    public CombineWidgetUiModel mapCombineWidget(CombineOutFitsDto combineOutFitsDto) {
        List products = (combineOutFitsDto == null) ? null : combineOutFitsDto.getCombineOutfits();
        ArrayList list = null;
        if (products != null) {
            Iterable products2 = (Iterable) products;
            list = new ArrayList<CombineOutFitsUiModel>(CollectionUtils.collectionSizeOrDefault(products2, 10));
            Iterator it = products2.iterator();
            while (it.hasNext()) {
                CombineOutFitDto optionId = (CombineOutFitDto) it.next();
                List products3 = optionId.getProducts();
                ArrayList list2 = null;
                // An outfit with no products keeps list2 null rather than empty, and is still
                // added to the result.
                if (products3 != null) {
                    Iterable toProductItem = (Iterable) products3;
                    list2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(toProductItem, 10));
                    Iterator it2 = toProductItem.iterator();
                    while (it2.hasNext()) {
                        ProductDto productDto = (ProductDto) it2.next();
                        ModelMapper toProductBox = this.converter;
                        list2.add(toProductBox.toProductBox(toProductBox.toProductItem(productDto)));
                    }
                }
                // Order follows the source list, so outfit positions in the UI match the DTO
                // order.
                list.add(new CombineOutFitsUiModel(list2, optionId.getOptionId()));
            }
        }
        String title = (combineOutFitsDto == null) ? null : combineOutFitsDto.getWidgetTitle();
        // Only the title is defaulted. The outfit list above may still be null.
        if (title == null) {
            title = "";
        }
        return new CombineWidgetUiModel(list, title);
    }
}
