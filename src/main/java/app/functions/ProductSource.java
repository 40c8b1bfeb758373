/*
 * Zero-argument supplier that loads favorite items for four ids, using the repository of whichever
 * view model kind names. Kinds 0 to 3 cast source to WaitingEvaluationViewModel,
 * SimilarProductListViewModel, ProductDetailViewModel or NorbeVelViewModel. Any other kind casts
 * it to ShoppingCartViewModel. Each branch then calls loadFavoriteItems with the same four ids.
 * Because source is typed LoadingViewModel, a kind that does not match its real class ends in
 * ClassCastException.
 */
package app.functions;

import app.checkout.event.ShoppingCartViewModel;
import app.favorite2.FavoriteRepository;
import app.productdetail2.ProductDetailViewModel;
import norbevel.NorbeVelViewModel;
import product.sheet.SimilarProductListViewModel;
import ui.loading.LoadingViewModel;

public final class ProductSource implements gw0.a {
	public final long firstId;
	public final long secondId;
	public final long thirdId;
	public final long fourthId;
	public final LoadingViewModel source;
	public final int kind;

	public ProductSource(LoadingViewModel source, long firstId, long secondId, long thirdId, long fourthId, int kind) {
		this.kind = kind;
		this.source = source;
		this.firstId = firstId;
		this.secondId = secondId;
		this.thirdId = thirdId;
		this.fourthId = fourthId;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				// The first two view models hold favoriteRepository directly, while the other
				// three reach it through their dependencies field.
				FavoriteRepository repository = ((WaitingEvaluationViewModel) source).favoriteRepository;
				// thirdId and fourthId are boxed to Long here, while firstId and secondId are
				// passed as primitives.
				Long third = thirdId;
				Long fourth = this.fourthId;
				return repository.loadFavoriteItems(firstId, this.secondId, third, fourth);
			}
			case 1: {
				FavoriteRepository repository = ((SimilarProductListViewModel) source).favoriteRepository;
				Long third = thirdId;
				Long fourth = this.fourthId;
				return repository.loadFavoriteItems(firstId, this.secondId, third, fourth);
			}
			case 2: {
				FavoriteRepository repository = ((ProductDetailViewModel) source).dependencies.favoriteRepository;
				Long third = thirdId;
				Long fourth = this.fourthId;
				return repository.loadFavoriteItems(firstId, this.secondId, third, fourth);
			}
			case 3: {
				FavoriteRepository repository = ((NorbeVelViewModel) source).dependencies.favoriteRepository;
				Long third = thirdId;
				Long fourth = this.fourthId;
				return repository.loadFavoriteItems(firstId, this.secondId, third, fourth);
			}
			default: {
				FavoriteRepository repository = ((ShoppingCartViewModel) source).dependencies.favoriteRepository;
				Long third = thirdId;
				Long fourth = this.fourthId;
				return repository.loadFavoriteItems(firstId, this.secondId, third, fourth);
			}
		}
	}
}
