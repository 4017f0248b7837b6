/*
 * Defines callbacks for a subscription, each item, an error and completion.
 */
package app.reactive;

public interface Subscriber {

   void onSubscribe(Subscription subscription);

   void onNext(Object subscriber);

   void onError(Throwable throwable);

   void onComplete();
}
