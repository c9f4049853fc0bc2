package torvetor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Random;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import weka.classifiers.Classifier;
import weka.classifiers.Evaluation;
import weka.classifiers.bayes.BayesNet;
import weka.classifiers.bayes.NaiveBayes;
import weka.classifiers.bayes.NaiveBayesUpdateable;
import weka.classifiers.functions.Logistic;
import weka.classifiers.functions.MultilayerPerceptron;
import weka.classifiers.functions.RBFNetwork;
import weka.classifiers.functions.SMO;
import weka.classifiers.functions.SimpleLogistic;
import weka.classifiers.lazy.IB1;
import weka.classifiers.lazy.IBk;
import weka.classifiers.lazy.LWL;
import weka.classifiers.misc.HyperPipes;
import weka.classifiers.rules.ConjunctiveRule;
import weka.classifiers.rules.DecisionTable;
import weka.classifiers.rules.JRip;
import weka.classifiers.rules.NNge;
import weka.classifiers.rules.OneR;
import weka.classifiers.rules.Ridor;
import weka.classifiers.rules.ZeroR;
import weka.classifiers.trees.J48;
import weka.classifiers.trees.LMT;
import weka.classifiers.trees.NBTree;
import weka.classifiers.trees.REPTree;
import weka.classifiers.trees.RandomForest;
import weka.classifiers.trees.RandomTree;
import weka.core.Attribute;
import weka.core.FastVector;
import weka.core.Instance;
import weka.core.Instances;

/**
 * Learns one concept per relationship by training the chosen Weka classifier on that
 * relationship's stored observations.
 */
class Student {
    private Random random;
    private LearningAlgorithm learningAlgorithm;
    private FastVector fastVector;
    //Fast Vector datatype for ordered set;
    private Instances instances;
    //an ordered set of instances/observations;
    private Classifier classifier;
    private ArrayList<AugmentedFiveWordNGramData> augmentedFiveWordNGramDataArrayList;
    private RelationshipData relationshipData;
    // the data structure to hold each relationship and corresponding observations;
    private int numberOfSentences = 0;

    /**
     * Gives a new, untrained Weka classifier for the current algorithm. RULES_NEAREST_NEIGHBOUR
     * and LAZY_NEAREST_NEIGHBOUR both map to NNge.
     */
    private Classifier createClassifier() {
        Classifier classifier;
        switch (learningAlgorithm) {
            case TREES_J48:
                classifier = new J48();
                break;
            case TREES_LMT:
                classifier = new LMT();
                break;
            case TREES_NB:
                classifier = new NBTree();
                break;
            case TREES_RANDOM_FOREST:
                classifier = new RandomForest();
                break;
            case TREES_RANDOM_TREE:
                classifier = new RandomTree();
                break;
            case TREES_REP_TREE:
                classifier = new REPTree();
                break;
            case BAYESIAN_NET:
                classifier = new BayesNet();
                break;
            case BAYESIAN_NAIVE_BAYES:
                classifier = new NaiveBayes();
                break;
            case BAYESIAN_NAIVE_BAYES_UPDATEABLE:
                classifier = new NaiveBayesUpdateable();
                break;
            case RULES_CONJUCTIVE_RULE:
                classifier = new ConjunctiveRule();
                break;
            case RULES_SIMPLE_DECISION_TABLE:
                classifier = new DecisionTable();
                break;
            case RULES_RIPPER:
                classifier = new JRip();
                break;
            case RULES_NEAREST_NEIGHBOUR:
                classifier = new NNge();
                break;
            case RULES_1R:
                classifier = new OneR();
                break;
            case RULES_RIPPLE_DOWN:
                classifier = new Ridor();
                break;
            case RULES_0R:
                classifier = new ZeroR();
                break;
            case FUNCTIONS_STANDARD_LOGISTIC_REGRESSION:
                classifier = new Logistic();
                break;
            case FUNCTIONS_BACKPROPAGATION_MULTILAYER_PERCEPTRON:
                classifier = new MultilayerPerceptron();
                break;
            case FUNCTIONS_RADIAL_BASIS_FUNCTION_NETWORK:
                classifier = new RBFNetwork();
                break;
            case FUNCTIONS_SIMPLE_LOGISTIC_REGRESSION:
                classifier = new SimpleLogistic();
                break;
            case FUNCTIONS_SEQUENTIAL_MIN_OPTIMISATION:
                classifier = new SMO();
                break;
            case LAZY_IB1:
                classifier = new IB1();
                break;
            case LAZY_IBK:
                classifier = new IBk();
                break;
            case LAZY_NEAREST_NEIGHBOUR:
                classifier = new NNge();
                break;
            case LAZY_LOCALLY_WEIGHTED_LEARNING:
                classifier = new LWL();
                break;
            case MISC_HYPER_PIPES:
                classifier = new HyperPipes();
                break;
            default:
                System.out.println("This learning algorithm is invalid: " + learningAlgorithm.toString());
                // An unmatched value is swapped for a random algorithm and the method recurses
                // until a handled one is drawn, so random must be set before this runs.
                learningAlgorithm = LearningAlgorithm.values()[random.nextInt(LearningAlgorithm.values().length)];
                classifier = createClassifier();
        }
        return classifier;
    }

    /**
     * Changing the algorithm also throws away all stored relationships, observations and n-gram
     * entries.
     */
    public boolean setLearningAlgorithm(LearningAlgorithm learningAlgo) {
        this.learningAlgorithm = learningAlgo;
        this.classifier = createClassifier();
        this.numberOfSentences = 0;
        relationshipData = new RelationshipData();
        augmentedFiveWordNGramDataArrayList = new ArrayList<AugmentedFiveWordNGramData>();
        // This is false when the requested algorithm fell through to the default branch and a
        // random one was chosen instead.
        return this.learningAlgorithm == learningAlgo;
    }

    public LearningAlgorithm getLearningAlgorithm() {
        return this.learningAlgorithm;
    }

    /**
     * This starts at 2 and is overwritten by every training run.
     */
    private int trainingSize = 2;

    private void runTraining(String id) {
        // A fresh classifier is created so that nothing learned from an earlier relation's data is
        // kept.
        this.classifier = createClassifier(); //to remove the earlier experimentals;
        int numberOfObservations = instances.numInstances();
        // This is recorded even when there are no observations, so it can become 0.
        this.trainingSize = numberOfObservations;
        if (numberOfObservations == 0) {
            return;
        }
        try {
            classifier.buildClassifier(instances);
            if (this.isShowModelEnabled) {
                System.out.println("Data for \"" + id + "\"");
                System.out.println(instances.toString());
                Evaluation eval = new Evaluation(instances);
                // The fold count equals the number of observations, so this is leave-one-out: 5
                // observations give 5 folds of one test instance each. With a single observation
                // there is only one fold, which Weka rejects, and the catch below reports it after
                // the model was already built.
                eval.crossValidateModel(classifier, instances, numberOfObservations, random, new Object[]{});
                System.out.println("Classifier Built Successful");
                System.out.println("\n\"" + id + "\" Concept");
                System.out.println("------------------");
                System.out.println(classifier.toString());
                System.out.println(eval.toClassDetailsString("Class Details\n=======\n"));
                System.out.println(eval.toSummaryString("Results\n=======\n", false));
                System.out.println(eval.toMatrixString());
                // This keeps only the simple class name, e.g. "weka.classifiers.trees.J48" becomes
                // "J48".
                System.out.println("\"" + id + "\" Done for " + (classifier.getClass().getName()).substring(classifier.getClass().getName().lastIndexOf('.') + 1) + "\n");
                System.out.println("learning algorithm successful " + learningAlgorithm.toString());
            }
        } catch (Exception ex) {
            System.out.println("Classifier build failure, exception " + ex.toString());
            System.out.println(learningAlgorithm.toString());
        }
    }

    //now I define some methods to first put in the initial data:
    private Instance toInstance(ClassifiedInnateRelationData innateRelationObservation) {
        // Values 0 to 6 are the features and value 7 is the teacher's class. fastVector must hold
        // the attributes in this order, and the dataset is set before values so nominal strings
        // resolve against it.
        Instance instance = new Instance(8);
        //let me note that here the last attribute is for teacher observation which is unknown;
        instance.setDataset(instances);
        InnateConcept.HorizontalConcept hc = innateRelationObservation.getHorizontalConcept();
        // Each feature has its own missing marker: UNKNOWN concepts, negative distances, a null
        // touch flag, and grid sizes below 2.
        if (hc == InnateConcept.HorizontalConcept.UNKNOWN) {
            instance.setMissing(0);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(0), hc.toString());
        }
        int hd = innateRelationObservation.getHorizontalDistance();
        if (hd < 0) {
            instance.setMissing(1);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(1), hd);
        }
        InnateConcept.VerticalConcept vc = innateRelationObservation.getVerticalConcept();
        if (vc == InnateConcept.VerticalConcept.UNKNOWN) {
            instance.setMissing(2);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(2), vc.toString());
        }
        int vd = innateRelationObservation.getVerticalDistance();
        if (vd < 0) {
            instance.setMissing(3);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(3), vd);
        }
        Boolean touch = innateRelationObservation.isTouching();
        if (touch == null) {
            instance.setMissing(4);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(4), touch.toString());
        }
        int hgrid = innateRelationObservation.getHorizontalGridDimetion();
        if (hgrid < 2) {
            instance.setMissing(5);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(5), hgrid);
        }
        int vgrid = innateRelationObservation.getVerticalGridDimention();
        if (vgrid < 2) {
            instance.setMissing(6);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(6), vgrid);
        }
        return instance;
    }

    private Instance toInstance(TrainingOrClassifiedInnateRelationData innateRelationObservation) {
        Instance instance = toInstance((ClassifiedInnateRelationData) innateRelationObservation);
        // The class is stored as the nominal strings "true" or "false".
        instance.setValue((Attribute) fastVector.elementAt(7), Boolean.toString(innateRelationObservation.getTeacherObservation()));
        // I have dealt with boolean as nominal value, the teacher can either say true or false for the relation;
        return instance;
    }

    /**
     * When true, each training run also prints the data, the model and a cross-validation report.
     */
    public boolean isShowModelEnabled;

    public void loadKnowledgeForTraining(File selectedTrainingArffFile) {
        //The loading of the relationship and observations from a .arff file for later use or further development;
        String relationship = new String();
        ArrayList<ClassifiedInnateRelationData> currentObservations = new ArrayList<ClassifiedInnateRelationData>();
        try {
            Scanner scan = new Scanner(selectedTrainingArffFile);
            while (scan.hasNext()) {
                String current = scan.nextLine().trim();
                if (current.contains("@relation ")) {
                    // The relation name is whatever follows "@relation ". One pair of matching
                    // quotes is stripped, so 'above' becomes above.
                    relationship = current.substring("@relation ".length(), current.length());
                    System.out.println(relationship);
                    if (relationship.startsWith("\"") && relationship.endsWith("\"")) {
                        relationship = relationship.substring(1, relationship.length() - 1);
                        System.out.println(relationship);
                    } else if (relationship.startsWith("'") && relationship.endsWith("'")) {
                        relationship = relationship.substring(1, relationship.length() - 1);
                        System.out.println(relationship);
                    }
                    boolean containsHead = false;
                    int augmentedFiveWordNgramDataArrayListSize = this.augmentedFiveWordNGramDataArrayList.size();
                    // The loop stops at the first entry equal to the relation. When the list is
                    // empty, nothing is added.
                    for (int i = 0; i < augmentedFiveWordNgramDataArrayListSize && !containsHead; i++) {
                        AugmentedFiveWordNGramData data = augmentedFiveWordNGramDataArrayList.get(i);
                        containsHead = data.equals(relationship);
                        if (!containsHead) {
                            augmentedFiveWordNGramDataArrayList.add(new AugmentedFiveWordNGramData(relationship));
                        }
                    }
                    // An existing list is reused, so observations from several files build up
                    // under one relation.
                    if (this.relationshipData.containsKey(relationship)) {
                        currentObservations = (ArrayList<ClassifiedInnateRelationData>) this.relationshipData.get(relationship);
                    } else {
                        currentObservations = new ArrayList<ClassifiedInnateRelationData>();
                    }
                } else if (!current.contains("@") && !current.contains("{") && !current.contains("}") && !relationship.trim().isEmpty() && !current.trim().isEmpty()) {
                    TrainingOrClassifiedInnateRelationData innateRelationObservation = TrainingOrClassifiedInnateRelationData.toTrainingObservation(current);

                    currentObservations.add(innateRelationObservation);
                    this.relationshipData.put(relationship, currentObservations);
                }
            }
        } catch (Exception ex) {
            // Any failure stops reading the file, but the observations already stored stay in
            // relationshipData.
            Logger.getLogger(Student.class.getName()).log(Level.SEVERE, "Error parsing the .arff file " + selectedTrainingArffFile.getName(), ex);
        }
    }

    public void saveKnowledgeForTraining(File selectedDestinationArffFile, ArffFileFilter arffKnowledgeFileFilter) throws FileNotFoundException {
        // The destination file is created or truncated. FileNotFoundException is thrown if it
        // cannot be opened.
        PrintWriter writer = new PrintWriter(selectedDestinationArffFile);
        int size = this.augmentedFiveWordNGramDataArrayList.size();
        for (int i = 0; i < size; i++) {
            AugmentedFiveWordNGramData augmentedFiveWordNGramData = this.augmentedFiveWordNGramDataArrayList.get(i);
            AugmentedFiveWordNGramData.WordType wordType = augmentedFiveWordNGramData.getMainWordType();
            // Only words whose main type is a relation are written. Other entries are skipped.
            if (wordType == AugmentedFiveWordNGramData.WordType.RELATION || wordType == AugmentedFiveWordNGramData.WordType.RELATION_VERB) {
                writer.println(ArffFileFilter.toArffString(augmentedFiveWordNGramData.getMainWord(), this.relationshipData));
            }
        }
        writer.flush();
        writer.close();
    }

    private void prepareClassifierAndCreateInstancesFromObservations(ArrayList<ClassifiedInnateRelationData> innateRelationObservations, int size, String relationship) {
        // 10 is only the starting capacity. The set grows as instances are added.
        instances = new Instances(relationship, fastVector, 10);
        // size is used as the class attribute index, so it must be 7 for the layout built by
        // toInstance.
        instances.setClassIndex(size);
        System.out.println("Preparing relation data for \"" + relationship + "\"");
        System.out.println(innateRelationObservations == null);
        // A null list throws here. The line above only prints whether it is null.
        int numberOfObservations = innateRelationObservations.size();
        for (int i = 0; i < numberOfObservations; i++) {
            ClassifiedInnateRelationData element = innateRelationObservations.get(i);
            // Every element must really be a TrainingOrClassifiedInnateRelationData, otherwise
            // this cast fails.
            instances.add(toInstance((TrainingOrClassifiedInnateRelationData) element));
        }
        runTraining(relationship);
    }
}
