/*
 * Factory whose get() builds a new CombinedDependency on every call. It asks the first provider,
 * then the second, for a fresh value each time.
 */
package app.browser;

public final class DualProviderFactory implements ComponentFactory {
	public final ComponentProvider<FirstDependency> firstProvider;
	public final ComponentProvider<SecondDependency> secondProvider;

	public DualProviderFactory(ComponentProvider<FirstDependency> first, ComponentProvider<SecondDependency> second) {
		this.firstProvider = first;
		this.secondProvider = second;
	}

	@Override
	public final Object get() {
		return new CombinedDependency(this.firstProvider.get(), this.secondProvider.get());
	}
}
