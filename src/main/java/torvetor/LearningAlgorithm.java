/*
 * Enumerates named constants in groups by prefix: TREES_, BAYESIAN_, RULES_, FUNCTIONS_, LAZY_ and
 * MISC_.
 */
package torvetor;

/**
 * Java gives each constant an ordinal in declaration order, so inserting one mid-list shifts the
 * ordinal of every later constant, which matters to any code that stores or compares ordinals.
 */
public enum LearningAlgorithm {
              TREES_J48,
              TREES_LMT,
              TREES_NB,
              TREES_RANDOM_FOREST,
              TREES_RANDOM_TREE,
              TREES_REP_TREE,
    
              BAYESIAN_NET,
              BAYESIAN_NAIVE_BAYES,
              BAYESIAN_NAIVE_BAYES_UPDATEABLE,
    
              RULES_CONJUCTIVE_RULE,
              RULES_SIMPLE_DECISION_TABLE,
              RULES_RIPPER,
              RULES_NEAREST_NEIGHBOUR,
              RULES_1R,
              RULES_RIPPLE_DOWN,
              RULES_0R,
              
              FUNCTIONS_STANDARD_LOGISTIC_REGRESSION,
              FUNCTIONS_BACKPROPAGATION_MULTILAYER_PERCEPTRON,
              FUNCTIONS_RADIAL_BASIS_FUNCTION_NETWORK,
              FUNCTIONS_SIMPLE_LOGISTIC_REGRESSION,
              FUNCTIONS_SEQUENTIAL_MIN_OPTIMISATION,
              
              LAZY_IB1,
              LAZY_IBK,
              LAZY_NEAREST_NEIGHBOUR,
              LAZY_LOCALLY_WEIGHTED_LEARNING,
              
              MISC_HYPER_PIPES
        
}
