// thin hand-on to moxy.viewstate.strategy.AddToEndSingleStrategy
package b.a.a.o.d;

public class b_2 extends moxy.viewstate.strategy.AddToEndSingleStrategy {
}
